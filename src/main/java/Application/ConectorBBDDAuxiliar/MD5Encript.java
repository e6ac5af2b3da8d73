package Application.ConectorBBDDAuxiliar;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encript {

    //Devuelve el resumen del mensaje con el algoritmo indicado (p.ej. "MD5"), en hexadecimal en minusculas
    public static String getStringMessageDigest(String message, String algorithm)
    {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(message.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
}
