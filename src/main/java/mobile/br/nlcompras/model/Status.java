package mobile.br.nlcompras.model;

/**
 * One row of the order status reply: an order's numero and its status on the server. Gson fills
 * it.
 */
public class Status {

    private long numero;
    private String status;

    public long getNumero() {
        return numero;
    }

    public String getStatus() {
        return status;
    }
}
