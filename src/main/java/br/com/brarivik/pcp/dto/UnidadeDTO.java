/*
 * Plain id, nome and status holder whose getters and setters Lombok generates.
 */
package br.com.brarivik.pcp.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UnidadeDTO {
    private Long id;
    private String nome;
    private boolean status;
}
