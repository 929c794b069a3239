/*
 * Saves and lists Setor records under /api through the repository, copying id, nome and status
 * between DTO and entity by hand. The save path returns the posted DTO with its stored id filled
 * in. The list path maps every stored row. Any exception in either path becomes an empty 400
 * response.
 */
package br.com.brarivik.pcp.controller;

import br.com.brarivik.pcp.dto.SetorDTO;
import br.com.brarivik.pcp.model.entity.SetorEntity;
import br.com.brarivik.pcp.model.repository.SetorRepository;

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
public class SetorController {
    @Autowired
    private SetorRepository setorRepository;

    /**
     * Only id, nome and status are copied. The posted DTO itself is returned, with only its id
     * taken from the saved entity.
     */
    @PostMapping("/createUpdateSetor")
    public ResponseEntity<SetorDTO> createUpdateSetor(@RequestBody SetorDTO setorDTO) {
        try {
            SetorEntity setorEntity = new SetorEntity();
            setorEntity.setId(setorDTO.getId());
            setorEntity.setNome(setorDTO.getNome());
            setorEntity.setStatus(setorDTO.isStatus());
            // Any failure here, such as a database constraint error, is caught below and answered
            // with an empty 400 that carries no detail.
            setorEntity = setorRepository.save(setorEntity);    
            setorDTO.setId(setorEntity.getId());
            return ResponseEntity.ok(setorDTO);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }

    @GetMapping("/getSetores")
    public ResponseEntity<List<SetorDTO>> getSetores() {
        try {
            List<SetorDTO> setorDTOs = new ArrayList<>();
            List<SetorEntity> entities = setorRepository.findAll();
            // Each entity is mapped into a fresh DTO, so the list order follows whatever findAll
            // returns.
            for(SetorEntity setor  : entities) {
                SetorDTO setorDTO = new SetorDTO();
                setorDTO.setId(setor.getId());
                setorDTO.setNome(setor.getNome());
                setorDTO.setStatus(setor.isStatus());
                setorDTOs.add(setorDTO);
            }
            return ResponseEntity.ok(setorDTOs);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }
}
