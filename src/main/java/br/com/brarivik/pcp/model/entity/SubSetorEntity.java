/*
 * JPA entity storing nome and status plus a many-to-one link to SetorEntity, so many rows may
 * share one setor; the database assigns id through an identity column.
 */
package br.com.brarivik.pcp.model.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class SubSetorEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String nome;
    private boolean status;
    @ManyToOne
    private SetorEntity setor;
}
