package mobile.br.nlcompras.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PEDIDO_ITEM")
public class PedidoItem {
    public static final String ID = "id";
    public static final String PEDIDO = "pedido";
    public static final String PRODUTO = "produto";
    public static final String CLASSIFICACAO = "classificacao";
    public static final String QUANTIDADE = "quantidade";
    /**
     * generatedId lets the database assign the id on insert, so a new line holds 0 until it is
     * saved.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    private long id;
    /**
     * With foreignAutoRefresh, each linked row is loaded in full when a line is read, not just its
     * id.
     */
    @DatabaseField(columnName = PEDIDO, foreign = true, foreignAutoRefresh = true)
    private Pedido pedido;
    @DatabaseField(columnName = PRODUTO, foreign = true, foreignAutoRefresh = true)
    private Produto produto;
    @DatabaseField(columnName = QUANTIDADE)
    private double quantidade;
    @DatabaseField(columnName = CLASSIFICACAO, foreign = true, foreignAutoRefresh = true)
    private Classificacao classificacao;

    public PedidoItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public Classificacao getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(Classificacao classificacao) {
        this.classificacao = classificacao;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public PedidoItemEnvio getPedidoItemEnvio() {
        // Only the product's id is passed, while the classification goes as an object; produto
        // must be set, since it is dereferenced here.
        return new PedidoItemEnvio(produto.getId(), quantidade, classificacao);
    }
}
