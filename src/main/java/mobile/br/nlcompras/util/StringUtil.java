package mobile.br.nlcompras.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversions of dates and texts used by the screens and models.
 */
public class StringUtil {

    /**
     * For example, 20240315 gives "15/03/2024".
     */
    public static String dateIntToStr(int data) {
        return String.format("%02d/%02d/%04d", data % 100, (data / 100) % 100, data / 10000);
    }

    /**
     * For example, "15/03/2024" gives 20240315.
     */
    public static int dateStrToInt(String data) {
        String[] partes = data.split("/");
        return Integer.parseInt(partes[2]) * 10000 + Integer.parseInt(partes[1]) * 100 + Integer.parseInt(partes[0]);
    }

    /**
     * Fills texto with caracter up to tamanho characters, on the right when direita is true and on
     * the left otherwise. For example, "7" with '0', 3 and false gives "007". A longer text is
     * returned as it is.
     */
    public static String preencher(String texto, char caracter, int tamanho, boolean direita) {
        StringBuilder sb = new StringBuilder(texto);
        while (sb.length() < tamanho) {
            if (direita) {
                sb.append(caracter);
            } else {
                sb.insert(0, caracter);
            }
        }
        return sb.toString();
    }

    public static String DateToStr(Date data) {
        return new SimpleDateFormat("dd/MM/yyyy").format(data);
    }

    /**
     * Returns null when the text is not a dd/MM/yyyy date.
     */
    public static Date StrToDate(String data) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy").parse(data);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date as the history request sends it, for example "2024-03-15".
     */
    public static String DateToStrApi(Date data) {
        return new SimpleDateFormat("yyyy-MM-dd").format(data);
    }

    /**
     * For example, "15/03/2024 14:05".
     */
    public static String DateTimeToStr(Date data) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(data);
    }

    /**
     * Decodes a Base64 image. Returns null when the text is empty or is not an image.
     */
    public static Bitmap StrToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
