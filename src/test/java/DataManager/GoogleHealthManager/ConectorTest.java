/*
 * Checks Conector against the server: login with each account, the profiles each one lists, and
 * the insert, update and remove of a raw CCR notice by its id. Before each test the shared
 * connector is cleared so that each test's getConector call logs in again.
 */
package DataManager.GoogleHealthManager;

import static org.junit.Assert.*;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Tupla;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * Conector contra el stand-in de Google Health (ver README).
 */
public class ConectorTest {

    @Before
    public void desconectar() {
        // Without this, getConector could return the session of the previous test's account.
        Conector.setConector(null);
    }

    @Test
    public void cadaCuentaListaSusPerfiles() throws Exception {
        ArrayList<Tupla> perfiles = Conector.getConector("medico@glucontrol.test", "medico123").getAllProfileNamesAndIds();
        // The doctor account lists two profiles, the first being the one the panel tests use.
        assertEquals(2, perfiles.size());
        assertEquals("1001", perfiles.get(0).getId());
        assertEquals("Garcia Lopez, Ana", perfiles.get(0).getNombre());
        perfiles = Conector.getConector("otro@glucontrol.test", "otro123").getAllProfileNamesAndIds();
        assertEquals(1, perfiles.size());
        assertEquals("2001", perfiles.get(0).getId());
    }

    @Test(expected = com.google.gdata.util.AuthenticationException.class)
    public void conContrasenaErroneaNoSeListanPerfiles() throws Exception {
        // A wrong password fails during getConector itself.
        Conector.getConector("medico@glucontrol.test", "mala"); //falla al entrar, no en la primera consulta
    }

    @Test
    public void insertarActualizarYBorrarUnAviso() throws Exception {
        Conector c = Conector.getConector("otro@glucontrol.test", "otro123");
        String aviso = "<urn:Body xmlns:urn=\"urn:astm-org:CCR\"><urn:Problems><urn:Problem><urn:Description><urn:Text>Gota</urn:Text>"
                + "</urn:Description></urn:Problem></urn:Problems></urn:Body>";
        String id = c.insert("2001", aviso);
        // The stored object id is the returned id with "-1" appended.
        assertTrue(c.getProfileData("2001").contains("<CCRDataObjectID>" + id + "-1</CCRDataObjectID>"));
        // A problem notice is not expected in the Labtest category.
        assertFalse(c.getDataByCategory("2001", "Labtest", true).contains("Gota"));

        c.update("2001", aviso.replace("Gota", "Artrosis"), id);
        assertTrue(c.getProfileData("2001").contains("Artrosis"));

        c.remove("2001", id);
        // After removal the updated text is gone from the profile.
        assertFalse(c.getProfileData("2001").contains("Artrosis"));
    }
}
