/*
 * Starts the Spring Boot application, which also serves a plain-text reply at the root path.
 */
package br.com.brarivik.pcp;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class PcpApplication {

	public static void main(String[] args) {
		SpringApplication.run(PcpApplication.class, args);
	}

	/**
	 * A fixed reply lets a caller check that the API answers.
	 */
	@GetMapping("/")
	public String restMain(){
		return "API PCP ON";    }

}
