/*
 * Spring Data JPA access to SubSetorEntity rows keyed by Long id, with no custom queries.
 */
package br.com.brarivik.pcp.model.repository;

import br.com.brarivik.pcp.model.entity.SubSetorEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SubSetorRepository extends JpaRepository<SubSetorEntity, Long> {
    
}
