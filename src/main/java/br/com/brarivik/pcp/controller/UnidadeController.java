/*
 * Saves and lists Unidade records under /api through the repository. Save copies the DTO into a
 * new entity, persists it and returns the posted DTO with the stored id. The list path copies each
 * stored row into a new DTO. Any exception in either path becomes an empty 400 response.
 */
package br.com.brarivik.pcp.controller;

import br.com.brarivik.pcp.dto.UnidadeDTO;
import br.com.brarivik.pcp.model.entity.UnidadeEntity;
import br.com.brarivik.pcp.model.repository.UnidadeRepository;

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
public class UnidadeController {
    @Autowired
    private UnidadeRepository unidadeRepository;
    
    /**
     * The id decides between insert and update: a null id creates a new row, and a present id is
     * merged into the existing one by save.
     */
    @PostMapping("/createUpdateUnidade")
    public ResponseEntity<UnidadeDTO> createUpdateUnidade(@RequestBody UnidadeDTO unidadeDTO) {
        try {
            UnidadeEntity unidade = new UnidadeEntity();
            unidade.setId(unidadeDTO.getId());
            unidade.setNome(unidadeDTO.getNome());
            unidade.setStatus(unidadeDTO.isStatus());
            unidade = unidadeRepository.save(unidade);
            // Only the id is taken back from the saved entity, so nome and status in the reply are
            // the values that were posted.
            unidadeDTO.setId(unidade.getId());
            return ResponseEntity.ok(unidadeDTO);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }

    @GetMapping("/getUnidades")
    public ResponseEntity<List<UnidadeDTO>> getUnidades() {
        try {
            List<UnidadeDTO> unidadeDTOs = new ArrayList<>();
            // findAll loads every row into one list, with no paging.
            List<UnidadeEntity> entities = unidadeRepository.findAll();
            for (UnidadeEntity unidade : entities) {
                UnidadeDTO unidadeDTO = new UnidadeDTO();
                unidadeDTO.setId(unidade.getId());
                unidadeDTO.setNome(unidade.getNome());
                unidadeDTO.setStatus(unidade.isStatus());
                unidadeDTOs.add(unidadeDTO);
            }
            return ResponseEntity.ok(unidadeDTOs);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }    
}
