/*
 * Talks to the Google Health profile feeds through the GData HealthService: it lists profiles,
 * reads a profile's CCR XML (whole or filtered by category), and inserts, updates and deletes CCR
 * entries by URL. One shared instance is kept in a static field and logs in once, when getConector
 * first builds it, using the static user and password. So setCredentials or getConector(user,
 * password) must come before any call that needs the service. Every URL is built by appending ids
 * to PROFILE_FEED_PATH or PROFILE_LIST_URL_PATH.
 */
package DataManager.GoogleHealthManager;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Tupla;

import com.google.gdata.client.Query;
import com.google.gdata.client.health.HealthService;
import com.google.gdata.data.Category;
import com.google.gdata.data.Entry;
import com.google.gdata.data.Feed;
import com.google.gdata.data.health.ContinuityOfCareRecord;
import com.google.gdata.data.health.ProfileEntry;
import com.google.gdata.data.health.ProfileFeed;
import com.google.gdata.util.AuthenticationException;
import com.google.gdata.util.ServiceException;
import com.google.gdata.util.XmlBlob;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Conector {

    // Ajuste googlehealth.host (p.ej. localhost:8765): servidor de Google Health a usar en lugar del de Google
    private static String HOST = System.getProperty("googlehealth.host");
    private static String FEED_BASE_PATH = (HOST == null ? "https://www.google.com" : "http://" + HOST) + "/health/feeds/";
    private static String PROFILE_FEED_PATH = FEED_BASE_PATH + "profile/ui/";
    private static String PROFILE_LIST_URL_PATH = FEED_BASE_PATH + "profile/list/";
    /**
     * Chosen with the same HOST test as the paths, so a local server is reached over http.
     */
    private HealthService healthService = HOST == null ? new HealthService("HealthLogin") : new HealthService("HealthLogin", "http", HOST);
    private static String user = "";
    private static String pass= "";
    private static Conector _conector = null;
    
    /**
     * Logs in with whatever credentials are in the static fields at this moment. On failure the
     * error is logged and rethrown, and _conector stays null, so the next getConector call tries
     * again.
     */
    private Conector() throws AuthenticationException{
       
        try {
            healthService.setUserCredentials(user, pass);
        } catch (AuthenticationException ex) {
            Logger.getLogger(Conector.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }

    }

    public static void setCredentials(String user, String pass) {
        Conector.user = user;
        Conector.pass = pass;
    }

    public static String getPass() {
        return pass;
    }

    public static String getUser() {
        return user;
    }
    
    /**
     * Asks for the digest form of the whole profile and returns the CCR XML of its first entry; a
     * feed with no entries makes get(0) throw IndexOutOfBoundsException.
     */
    public String getProfileData(String idPaciente)
            throws IOException, ServiceException {

        URL feedUri =
                new URL(getPROFILE_FEED_PATH() + idPaciente);

        Query query = new Query(feedUri);
        query.addCustomParameter(
                new Query.CustomParameter("digest", "true"));

        ProfileFeed profileFeed =
                getHealthService().getFeed(query, ProfileFeed.class);

        return profileFeed.getEntries().get(0).getContinuityOfCareRecord().getXmlBlob().getBlob();
    }

    public ArrayList<Tupla> getAllProfileNamesAndIds()
            throws MalformedURLException, ServiceException, IOException {

        ArrayList<Tupla> profileNames = new ArrayList<Tupla>();

        Feed profileListFeed =
                getHealthService().getFeed(
                new URL(getPROFILE_LIST_URL_PATH()),
                Feed.class);

        for (Entry profileListEntry : profileListFeed.getEntries()) {
            // Entry ids are full list URLs; stripping the list path leaves the bare profile id, so
            // ".../profile/list/abc" gives "abc", which is what the other methods append to
            // PROFILE_FEED_PATH.
            String id = profileListEntry.getId().replace(Conector.getPROFILE_LIST_URL_PATH(), "");
            Tupla elem = new Tupla(id, profileListEntry.getTitle().getPlainText());
            profileNames.add(elem);
        }
        return profileNames;
    }

    /**
     * Filters the profile feed to one category, with or without the digest parameter, and returns
     * the first entry's CCR XML.
     */
    public String getDataByCategory(String idPaciente, String category, boolean digest) throws MalformedURLException, ServiceException, IOException {

        URL feedUri =
                new URL(getPROFILE_FEED_PATH() + idPaciente);

        Query query = new Query(feedUri);
        if (digest) {
            query.addCustomParameter(
                    new Query.CustomParameter("digest", "true"));
        }

        query.addCategoryFilter(new Query.CategoryFilter(
                new Category(category)));

        ProfileFeed profileFeed =
                getHealthService().getFeed(query, ProfileFeed.class);

        //Sin elementos de esa categoria no llega ninguna entrada: el digest queda vacio
        if (profileFeed.getEntries().isEmpty())
            return "<Body/>";
        return profileFeed.getEntries().get(0).getContinuityOfCareRecord().getXmlBlob().getBlob();
    }

    public String insert(String identificador, String XMLdata) throws IOException, ServiceException {
        // The feed is fetched through the shared instance from getConector, and here it serves
        // only to call createEntry, which yields a ProfileEntry to fill.
        ProfileFeed profileFeed =  this.getConector().getProfileData(identificador, true);

        ProfileEntry entry2 = profileFeed.createEntry();

           
            entry2.setContinuityOfCareRecord(new ContinuityOfCareRecord());
            entry2.getContinuityOfCareRecord().setXmlBlob(new XmlBlob());
            entry2.getContinuityOfCareRecord().getXmlBlob().setBlob(XMLdata);

        String url = this.getPROFILE_FEED_PATH()+identificador;

        entry2 = this.getHealthService().insert(new URL(url), entry2);
        // The server's new entry id is the profile URL plus "/" plus the entry's own id. That last
        // part is returned, and it is what update and remove take as idInterno and idObjeto.
        return entry2.getId().replaceFirst(url+ "/","");


    }

    public void update(String identificador, String xmlText,String idInterno) throws IOException, ServiceException {


        ProfileFeed profileFeed =  this.getConector().getProfileData(identificador, true);
       

        ProfileEntry entry = profileFeed.createEntry();
            entry.setContinuityOfCareRecord(new ContinuityOfCareRecord());
            entry.getContinuityOfCareRecord().setXmlBlob(new XmlBlob());
            entry.getContinuityOfCareRecord().getXmlBlob().setBlob(xmlText);

        // Targets the single entry at profile path, patient id and entry id, and replaces it with
        // a new entry carrying only the given CCR XML.
        String url = this.getPROFILE_FEED_PATH()+identificador+"/"+idInterno;

        this.getHealthService().update(new URL(url), entry);
        
    }

    public void remove(String idPaciente, String idObjeto) throws IOException, ServiceException {

        this.getHealthService().delete(new URL(this.getPROFILE_FEED_PATH()+idPaciente+"/"+idObjeto));
        return;
    }

    public static String getPROFILE_LIST_URL_PATH() {
        return PROFILE_LIST_URL_PATH;
    }

    private ProfileFeed getProfileData(String ui, boolean digest)
            throws IOException, ServiceException {

        URL feedUri =
                new URL(getPROFILE_FEED_PATH() + ui);

        Query query = new Query(feedUri);
        if (digest) {
            query.addCustomParameter(
                    new Query.CustomParameter("digest", "true"));
        }

        ProfileFeed profileFeed =
                getHealthService().getFeed(query, ProfileFeed.class);

        return profileFeed;
    }

    

    public HealthService getHealthService() {
        return healthService;
    }

    public void setHealthService(HealthService healthService) {
        this.healthService = healthService;
    }

    public static Conector getConector() throws AuthenticationException {
        // Lazily creates the shared instance. Later calls return it without logging in again, even
        // if setCredentials has changed the stored user and password since.
        if (_conector == null) {
            _conector = new Conector();
        }
        return _conector;
    }

    public static Conector getConector(String user, String password) throws AuthenticationException {
        setCredentials(user, password);
        _conector = null; //Con otras credenciales se entra de nuevo
        return getConector();
    }

    /**
     * @return the FEED_BASE_PATH
     */
    public static String getFEED_BASE_PATH() {
        return FEED_BASE_PATH;
    }

    /**
     * @param aFEED_BASE_PATH the FEED_BASE_PATH to set
     */
    public static void setFEED_BASE_PATH(String aFEED_BASE_PATH) {
        // Only this field changes; PROFILE_FEED_PATH and PROFILE_LIST_URL_PATH keep the values
        // derived at class load, so they must be set separately to move every request.
        FEED_BASE_PATH = aFEED_BASE_PATH;
    }

    /**
     * @return the PROFILE_FEED_PATH
     */
    public static String getPROFILE_FEED_PATH() {
        return PROFILE_FEED_PATH;
    }

    /**
     * @param aPROFILE_FEED_PATH the PROFILE_FEED_PATH to set
     */
    public static void setPROFILE_FEED_PATH(String aPROFILE_FEED_PATH) {
        PROFILE_FEED_PATH = aPROFILE_FEED_PATH;
    }

    /**
     * @param aPROFILE_LIST_URL_PATH the PROFILE_LIST_URL_PATH to set
     */
    public static void setPROFILE_LIST_URL_PATH(String aPROFILE_LIST_URL_PATH) {
        PROFILE_LIST_URL_PATH = aPROFILE_LIST_URL_PATH;
    }

    /**
     * @param aConector the _conector to set
     */
    public static void setConector(Conector aConector) {
        _conector = aConector;
    }
}//end class Conector
