/*
 * Spring Data JPA access to UnidadeEntity rows, keyed by Long id.
 */
package br.com.brarivik.pcp.model.repository;

import br.com.brarivik.pcp.model.entity.UnidadeEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UnidadeRepository extends JpaRepository<UnidadeEntity, Long> {

}
