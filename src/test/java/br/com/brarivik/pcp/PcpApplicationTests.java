/*
 * Integration tests that boot the whole application against an in-memory H2 database and drive its
 * HTTP API through MockMvc. Each test starts from empty tables, creates rows by POSTing JSON to
 * /api/createUpdate* paths, reads the generated id from the response and checks the matching
 * /api/get* list. Beyond storing and listing, they cover the root greeting, updating a row by
 * posting its stored id, and rejecting a subsetor whose setor is absent or not stored.
 */
package br.com.brarivik.pcp;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.com.brarivik.pcp.model.repository.CorRepository;
import br.com.brarivik.pcp.model.repository.SetorRepository;
import br.com.brarivik.pcp.model.repository.SubSetorRepository;
import br.com.brarivik.pcp.model.repository.UnidadeRepository;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The one Spring context, and so the named H2 database, is shared by every test in this class,
 * which is why clear() empties the tables before each test.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:pcp")
@AutoConfigureMockMvc
class PcpApplicationTests {
    @Autowired
    private MockMvc mvc;
    @Autowired
    private CorRepository corRepository;
    @Autowired
    private SetorRepository setorRepository;
    @Autowired
    private SubSetorRepository subSetorRepository;
    @Autowired
    private UnidadeRepository unidadeRepository;

    @BeforeEach
    void clear() {
        // Subsetores go before setores because each subsetor row references a setor, and deleting
        // a still-referenced setor first could violate that link.
        subSetorRepository.deleteAll();
        setorRepository.deleteAll();
        corRepository.deleteAll();
        unidadeRepository.deleteAll();
    }

    private ResultActions send(String path, String json) throws Exception {
        return mvc.perform(post("/api/" + path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Requires status 200 before reading $.id; JsonPath returns small JSON numbers as Integer,
     * which is why ids are held as int and compared with int values later.
     */
    private int create(String path, String json) throws Exception {
        String body = send(path, json).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.id");
    }

    /**
     * contains matches the whole array in order, so the list must hold exactly the two new rows,
     * first then second; ids need not be 1 and 2, because deleteAll does not reset identity
     * counters.
     */
    private void createTwoAndList(String createPath, String listPath) throws Exception {
        int first = create(createPath, "{\"nome\":\"A\",\"status\":true}");
        int second = create(createPath, "{\"nome\":\"B\",\"status\":false}");
        mvc.perform(get("/api/" + listPath)).andExpect(status().isOk())
                .andExpect(jsonPath("$[*].id", contains(first, second)))
                .andExpect(jsonPath("$[*].nome", contains("A", "B")))
                .andExpect(jsonPath("$[*].status", contains(true, false)));
    }

    @Test
    void rootAnswersOn() throws Exception {
        // The root path answers with plain text outside the /api prefix.
        mvc.perform(get("/")).andExpect(content().string("API PCP ON"));
    }

    @Test
    void coresAreStoredAndListed() throws Exception {
        createTwoAndList("createUpdateCor", "getCores");
    }

    @Test
    void setoresAreStoredAndListed() throws Exception {
        createTwoAndList("createUpdateSetor", "getSetores");
    }

    @Test
    void unidadesAreStoredAndListed() throws Exception {
        createTwoAndList("createUpdateUnidade", "getUnidades");
    }

    @Test
    void subSetoresAreStoredAndListedWithTheirSetor() throws Exception {
        // The setor must be stored first, since subsetores point to it only by id, nested as
        // setor:{id}.
        int setor = create("createUpdateSetor", "{\"nome\":\"Costura\",\"status\":true}");
        int first = create("createUpdateSubSetor", "{\"nome\":\"Corte\",\"status\":true,\"setor\":{\"id\":" + setor + "}}");
        int second = create("createUpdateSubSetor", "{\"nome\":\"Acabamento\",\"status\":false,\"setor\":{\"id\":" + setor + "}}");
        // Both subsetores must report the same setor id, showing the link is stored and returned
        // nested in each list entry.
        mvc.perform(get("/api/getSubSetores")).andExpect(status().isOk())
                .andExpect(jsonPath("$[*].id", contains(first, second)))
                .andExpect(jsonPath("$[*].nome", contains("Corte", "Acabamento")))
                .andExpect(jsonPath("$[*].setor.id", contains(setor, setor)));
    }

    @Test
    void postWithStoredIdUpdatesThatRow() throws Exception {
        int id = create("createUpdateCor", "{\"nome\":\"Azul\",\"status\":true}");
        // The second POST carries the stored id, so the list must still hold a single row, now
        // with the new nome and status.
        create("createUpdateCor", "{\"id\":" + id + ",\"nome\":\"Verde\",\"status\":false}");
        mvc.perform(get("/api/getCores"))
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].id").value(id))
                .andExpect(jsonPath("$[0].nome").value("Verde"))
                .andExpect(jsonPath("$[0].status").value(false));
    }

    @Test
    void subSetorWithoutStoredSetorAnswers400() throws Exception {
        // Both a missing setor and an unknown one must give 400; since clear() left no setores, id
        // 999 matches none, and the empty list afterwards shows neither attempt saved a row.
        send("createUpdateSubSetor", "{\"nome\":\"Corte\",\"status\":true}").andExpect(status().isBadRequest());
        send("createUpdateSubSetor", "{\"nome\":\"Corte\",\"status\":true,\"setor\":{\"id\":999}}")
                .andExpect(status().isBadRequest());
        mvc.perform(get("/api/getSubSetores")).andExpect(jsonPath("$", hasSize(0)));
    }
}
