/*
 * Exposes two endpoints under /api for Cor records. One saves a posted DTO through the repository
 * and echoes it back with its stored id. The other lists every stored record as DTOs. Fields are
 * copied by hand between DTO and entity, and any exception becomes an empty 400 response.
 */
package br.com.brarivik.pcp.controller;

import br.com.brarivik.pcp.dto.CorDTO;
import br.com.brarivik.pcp.model.entity.CorEntity;
import br.com.brarivik.pcp.model.repository.CorRepository;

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
public class CorController {

    @Autowired
    private CorRepository corRepository;

    /**
     * A null id in the body makes Spring Data's save insert a new row, while a given id is merged
     * into that row.
     */
    @PostMapping("/createUpdateCor")
    public ResponseEntity<CorDTO> createUpdateCor(@RequestBody CorDTO corDTO) {
        try {
            CorEntity cor = new CorEntity();
            cor.setId(corDTO.getId());
            cor.setNome(corDTO.getNome());
            cor.setStatus(corDTO.isStatus());
            // The result is reassigned because save may return a different managed instance, and
            // that instance holds the generated id.
            cor = corRepository.save(cor);
            corDTO.setId(cor.getId());
            return ResponseEntity.ok(corDTO);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }

    @GetMapping("/getCores")
    public ResponseEntity<List<CorDTO>> getCores() {
        try {
            List<CorDTO> corDTOs = new ArrayList<>();
            List<CorEntity> entities = corRepository.findAll();
            for (CorEntity cor : entities) {
                CorDTO corDTO = new CorDTO();
                corDTO.setId(cor.getId());
                corDTO.setNome(cor.getNome());
                corDTO.setStatus(cor.isStatus());
                corDTOs.add(corDTO);
            }
            // An empty table yields 200 with an empty list, not an error.
            return ResponseEntity.ok(corDTOs);
        } catch (Exception e) {
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
    }
}
