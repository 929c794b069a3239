/*
 * Gives CorEntity rows, keyed by Long ids, the standard Spring Data JPA operations.
 */
package br.com.brarivik.pcp.model.repository;

import br.com.brarivik.pcp.model.entity.CorEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CorRepository extends JpaRepository<CorEntity, Long>{
}
