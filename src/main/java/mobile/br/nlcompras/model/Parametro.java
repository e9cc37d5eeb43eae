package mobile.br.nlcompras.model;

/**
 * One name/value pair of a request body sent by InternetUtil.
 */
public class Parametro {

    private String name;
    private String value;

    public Parametro(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
