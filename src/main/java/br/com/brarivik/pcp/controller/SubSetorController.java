/*
 * Saves and lists SubSetor records under /api, each linked to a parent Setor by id. On save, the
 * nested setor in the DTO is reduced to a SetorEntity holding only its id. On read, only the
 * parent's id is copied back into a nested SetorDTO, so nome and status of the parent are never
 * returned. Exceptions in either path become an empty 400.
 */
package br.com.brarivik.pcp.controller;

import br.com.brarivik.pcp.dto.SetorDTO;
import br.com.brarivik.pcp.dto.SubSetorDTO;
import br.com.brarivik.pcp.model.entity.SetorEntity;
import br.com.brarivik.pcp.model.entity.SubSetorEntity;
import br.com.brarivik.pcp.model.repository.SubSetorRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class SubSetorController {
    @Autowired
    private SubSetorRepository subSetorRepository;

    @PostMapping("/createUpdateSubSetor")
    public ResponseEntity<SubSetorDTO> createUpdateSubSetor(@RequestBody SubSetorDTO subSetorDTO) {
        try {
            SubSetorEntity subSetorEntity = new SubSetorEntity();
            // The parent is built with only its id set, so the link is made by id alone and the
            // parent's other fields stay empty.
            SetorEntity setor = new SetorEntity();
            // If the body has no setor, getSetor() is null, this line throws, and the catch
            // answers 400.
            setor.setId(subSetorDTO.getSetor().getId());
            subSetorEntity.setId(subSetorDTO.getId());
            subSetorEntity.setNome(subSetorDTO.getNome());
            subSetorEntity.setStatus(subSetorDTO.isStatus());
            subSetorEntity.setSetor(setor);
            subSetorEntity = subSetorRepository.save(subSetorEntity);
            subSetorDTO.setId(subSetorEntity.getId());
            return ResponseEntity.ok(subSetorDTO);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }


    @GetMapping("/getSubSetores")
    public ResponseEntity<List<SubSetorDTO>> getSubSetores() {
        try {
            List<SubSetorDTO> subSetorDTOs = new ArrayList<>();
            List<SubSetorEntity> entities = subSetorRepository.findAll();
            for(SubSetorEntity subSetor : entities) {
                SubSetorDTO subSetorDTO = new SubSetorDTO();
                SetorDTO setor = new SetorDTO();
                // A stored row with no parent makes getSetor() null here, which throws and turns
                // the whole listing into a 400.
                setor.setId(subSetor.getSetor().getId());
                subSetorDTO.setId(subSetor.getId());
                subSetorDTO.setNome(subSetor.getNome());
                subSetorDTO.setStatus(subSetor.isStatus());
                subSetorDTO.setSetor(setor);
                subSetorDTOs.add(subSetorDTO);
            }
            return ResponseEntity.ok(subSetorDTOs);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }
}
