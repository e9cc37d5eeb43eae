package mobile.br.nlcompras.model;

/**
 * A plain holder for one item of an order being sent; Gson turns it into JSON. Like
 * PedidoAvaliacaoEnvio, it keeps the classification as its id only.
 */
public class PedidoItemEnvio {

    private long idProduto;
    private double quantidade;
    private String idClassificacao;

    public PedidoItemEnvio() {
    }

    /**
     * A null classificacao leaves idClassificacao null.
     */
    public PedidoItemEnvio(long idProduto, double quantidade, Classificacao classificacao) {
        this.idProduto = idProduto;
        this.quantidade = quantidade;
        if (classificacao != null) {
            this.idClassificacao = classificacao.getId() + "";
        }
    }
}
