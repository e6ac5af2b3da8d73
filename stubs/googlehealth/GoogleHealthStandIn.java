/*
 * Stand-in de Google Health (servicio retirado) para GluControl.
 *
 * Servidor HTTP pequeno en localhost, solo con el JDK, que hace el trabajo real de las
 * llamadas que Conector hace con el cliente gdata: ClientLogin contra las cuentas de un
 * fichero de datos, lista de perfiles, digest CCR (con ids y fuentes, y filtro por
 * categoria), e insercion, actualizacion y borrado de avisos. Los datos viven en memoria.
 *
 * Uso: java stubs/googlehealth/GoogleHealthStandIn.java <puerto> stubs/googlehealth/cuentas.txt
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GoogleHealthStandIn {

    static final String CCR = "urn:astm-org:CCR";
    static final String FEEDS = "/health/feeds/";
    /** Secciones del Body en el orden del CCR: seccion y nombre de sus elementos. */
    static final String[][] SECCIONES = {
        {"Problems", "Problem"}, {"Medications", "Medication"}, {"Results", "Result"},
        {"VitalSigns", "Result"}, {"SocialHistory", "SocialHistoryElement"}, {"FunctionalStatus", "Function"}};
    /** Categorias de Google Health y la seccion que seleccionan. */
    static final Map<String, String> CATEGORIAS = Map.of("labtest", "Results", "medication", "Medications", "condition", "Problems");

    /**
     * Accounts, profiles, tokens and stored notices live only in memory for the life of the
     * process. A token issued here never expires, unlike ClientLogin tokens.
     */
    static final Map<String, String> contrasenas = new HashMap<>();
    static final Map<String, Map<String, String>> perfiles = new HashMap<>();   // cuenta -> (idPerfil -> nombre)
    static final Map<String, String> tokens = new HashMap<>();                   // token -> cuenta
    static final Map<String, Map<String, Element>> avisos = new HashMap<>();    // idPerfil -> (idEntrada -> CCR)
    static final Map<String, String> autores = new HashMap<>();                  // idEntrada -> cuenta
    static int siguienteEntrada = 1;

    public static void main(String[] args) throws Exception {
        for (String linea : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            if (linea.isBlank() || linea.startsWith("#")) continue;
            String[] c = linea.split("\\|");
            contrasenas.put(c[0], c[1]);
            perfiles.computeIfAbsent(c[0], k -> new LinkedHashMap<>()).put(c[2], c[3]);
            avisos.put(c[2], new LinkedHashMap<>());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", GoogleHealthStandIn::atender);
        server.start();
        System.out.println("Google Health stand-in escuchando en localhost:" + args[0]);
    }

    static synchronized void atender(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] cuerpo = ex.getRequestBody().readAllBytes();
            if (path.equals("/accounts/ClientLogin")) {
                clientLogin(ex, new String(cuerpo, StandardCharsets.UTF_8));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String cuenta = auth == null ? null : tokens.get(auth.replaceFirst("^GoogleLogin auth=", "").trim());
            if (cuenta == null) {
                ex.getResponseHeaders().set("WWW-Authenticate", "GoogleLogin realm=\"ClientLogin\", service=\"health\"");
                responder(ex, 401, "text/plain", "Token invalid");
                return;
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + FEEDS;
            String resto = path.startsWith(FEEDS) ? path.substring(FEEDS.length()) : "";
            if (resto.equals("profile/list/") || resto.equals("profile/list")) {
                StringBuilder feed = new StringBuilder();
                for (Map.Entry<String, String> p : perfiles.get(cuenta).entrySet()) {
                    feed.append(entrada(base + "profile/list/" + p.getKey(), p.getValue(), ""));
                }
                responder(ex, 200, "application/atom+xml; charset=UTF-8", feed(base + "profile/list/", feed.toString()));
                return;
            }
            String[] s = resto.startsWith("profile/ui/") ? resto.substring("profile/ui/".length()).split("/") : new String[0];
            if (s.length == 0 || !perfiles.get(cuenta).containsKey(s[0])) {
                responder(ex, 404, "text/plain", "Unknown profile");
                return;
            }
            String pid = s[0];
            String urlPerfil = base + "profile/ui/" + pid;
            String metodo = ex.getRequestMethod();
            if (metodo.equals("GET") && (s.length == 1 || (s.length == 3 && s[1].equals("-")))) {
                String seccion = s.length == 3 ? CATEGORIAS.getOrDefault(s[2].toLowerCase(), "") : null;
                String e = entrada(urlPerfil, pid, digest(pid, seccion));
                responder(ex, 200, "application/atom+xml; charset=UTF-8", feed(urlPerfil, e));
            } else if (metodo.equals("POST") && s.length == 1) {
                String id = String.valueOf(siguienteEntrada++);
                avisos.get(pid).put(id, leerCCR(cuerpo));
                autores.put(id, cuenta);
                // The insert reply holds only an id and a title with no CCR content, unlike a
                // GData insert reply, which returns the stored entry.
                responder(ex, 201, "application/atom+xml; charset=UTF-8", documento(entrada(urlPerfil + "/" + id, id, "")));
            } else if (s.length == 2 && avisos.get(pid).containsKey(s[1]) && (metodo.equals("PUT") || metodo.equals("DELETE"))) {
                if (metodo.equals("PUT")) {
                    avisos.get(pid).put(s[1], leerCCR(cuerpo));
                    autores.put(s[1], cuenta);
                    responder(ex, 200, "application/atom+xml; charset=UTF-8", documento(entrada(urlPerfil + "/" + s[1], s[1], "")));
                } else {
                    avisos.get(pid).remove(s[1]);
                    responder(ex, 200, "text/plain", "");
                }
            } else {
                responder(ex, 404, "text/plain", "Unknown entry");
            }
        } catch (Exception e) {
            e.printStackTrace();
            responder(ex, 400, "text/plain", String.valueOf(e));
        }
    }

    static void clientLogin(HttpExchange ex, String formulario) throws IOException {
        Map<String, String> campos = new HashMap<>();
        for (String par : formulario.split("&")) {
            String[] kv = par.split("=", 2);
            if (kv.length == 2) campos.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String email = campos.get("Email");
        if (email == null || !contrasenas.containsKey(email) || !contrasenas.get(email).equals(campos.get("Passwd"))) {
            responder(ex, 403, "text/plain", "Error=BadAuthentication\n");
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, email);
        // SID, LSID and Auth carry the same value here, whereas ClientLogin returns three distinct
        // tokens, so any of them is accepted in the Authorization header.
        responder(ex, 200, "text/plain", "SID=" + token + "\nLSID=" + token + "\nAuth=" + token + "\n");
    }

    /** Lee el elemento ContinuityOfCareRecord de una entrada Atom. */
    static Element leerCCR(byte[] atom) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(atom));
        NodeList l = doc.getElementsByTagNameNS(CCR, "ContinuityOfCareRecord");
        if (l.getLength() == 0) throw new IllegalArgumentException("Entry without ContinuityOfCareRecord");
        return (Element) l.item(0);
    }

    /** Une todos los avisos del perfil en un CCR (solo la seccion dada si no es null). */
    static String digest(String pid, String soloSeccion) {
        StringBuilder body = new StringBuilder("<Body>");
        for (String[] sec : SECCIONES) {
            if (soloSeccion != null && !soloSeccion.equals(sec[0])) continue;
            StringBuilder items = new StringBuilder();
            for (Map.Entry<String, Element> aviso : avisos.get(pid).entrySet()) {
                int[] n = {0};
                for (Element seccion : hijos(hijo(aviso.getValue(), "Body"), sec[0])) {
                    for (Element item : hijos(seccion, sec[1])) {
                        items.append(item(item, aviso.getKey(), autores.get(aviso.getKey()), n, true));
                    }
                }
            }
            if (items.length() > 0) body.append('<').append(sec[0]).append('>').append(items).append("</").append(sec[0]).append('>');
        }
        body.append("</Body>");
        if (soloSeccion == null) {
            StringBuilder actores = new StringBuilder();
            for (Map.Entry<String, Element> aviso : avisos.get(pid).entrySet()) {
                int[] n = {0};
                for (Element grupo : hijos(aviso.getValue(), "Actors")) {
                    for (Element actor : hijos(grupo, "Actor")) {
                        String id = "<ActorObjectID>" + aviso.getKey() + "-" + (++n[0]) + "</ActorObjectID>";
                        actores.append("<Actor>").append(id).append(contenido(actor, "ActorObjectID")).append("</Actor>");
                    }
                }
            }
            if (actores.length() > 0) body.append("<Actors>").append(actores).append("</Actors>");
        }
        return "<ContinuityOfCareRecord xmlns=\"" + CCR + "\">" + body + "</ContinuityOfCareRecord>";
    }

    /** Un elemento del Body (o un Test) con su CCRDataObjectID y, si no la tiene, una Source. */
    static String item(Element item, String idEntrada, String cuenta, int[] n, boolean conTests) {
        StringBuilder sb = new StringBuilder("<").append(item.getLocalName()).append('>');
        sb.append("<CCRDataObjectID>").append(idEntrada).append('-').append(++n[0]).append("</CCRDataObjectID>");
        for (Element h : hijos(item, null)) {
            if (h.getLocalName().equals("CCRDataObjectID")) continue;
            sb.append(conTests && h.getLocalName().equals("Test") ? item(h, idEntrada, cuenta, n, false) : serializar(h));
        }
        if (hijo(item, "Source") == null) {
            sb.append("<Source><Actor><ActorID>").append(escapar(cuenta)).append("</ActorID><ActorRole><Text>Medico</Text></ActorRole></Actor></Source>");
        }
        return sb.append("</").append(item.getLocalName()).append('>').toString();
    }

    /** Serializa un elemento CCR sin prefijos, en el espacio de nombres por defecto. */
    static String serializar(Element e) {
        return "<" + e.getLocalName() + ">" + contenido(e, null) + "</" + e.getLocalName() + ">";
    }

    static String contenido(Element e, String excepto) {
        List<Element> h = hijos(e, null);
        if (h.isEmpty()) return escapar(e.getTextContent());
        StringBuilder sb = new StringBuilder();
        for (Element x : h) {
            if (!x.getLocalName().equals(excepto)) sb.append(serializar(x));
        }
        return sb.toString();
    }

    static List<Element> hijos(Element padre, String nombre) {
        List<Element> l = new ArrayList<>();
        if (padre == null) return l;
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (nombre == null || nombre.equals(n.getLocalName()))) l.add((Element) n);
        }
        return l;
    }

    static Element hijo(Element padre, String nombre) {
        List<Element> l = hijos(padre, nombre);
        return l.isEmpty() ? null : l.get(0);
    }

    static String escapar(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String entrada(String id, String titulo, String ccr) {
        // Every entry and feed here carries the same fixed updated timestamp, so it never shows
        // when a notice changed, unlike the real feeds.
        return "<entry><id>" + escapar(id) + "</id><updated>2026-01-01T00:00:00.000Z</updated>"
                + "<title type=\"text\">" + escapar(titulo) + "</title>" + ccr + "</entry>";
    }

    static String feed(String id, String entradas) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><id>" + escapar(id)
                + "</id><updated>2026-01-01T00:00:00.000Z</updated><title type=\"text\">Google Health</title>" + entradas + "</feed>";
    }

    static String documento(String entrada) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + entrada.replaceFirst("<entry>", "<entry xmlns=\"http://www.w3.org/2005/Atom\">");
    }

    static void responder(HttpExchange ex, int codigo, String tipo, String cuerpo) throws IOException {
        byte[] b = cuerpo.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(codigo, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
