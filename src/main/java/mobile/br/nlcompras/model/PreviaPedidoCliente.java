/*
 * Maps a preview order line to ORMLite: links to product, client, company, buyer of origin and
 * classification, plus a quantity, a unit text, an order date text and an order number.
 * toPedidoItemCliente converts a row into an unsaved PedidoItemCliente attached to a new
 * PedidoCliente.
 */
package mobile.br.nlcompras.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PREVIA_PEDIDO_CLIENTE")
public class PreviaPedidoCliente {
    public static final String ID = "id";
    public static final String PRODUTO = "produto";
    public static final String CLIENTE = "cliente";
    public static final String EMPRESA = "empresa";
    public static final String QUANTIDADE = "quantidade";
    public static final String COMPRADOR_ORIGEM = "comprador_origem";
    public static final String UNIDADE = "unidade";
    public static final String DATA_PEDIDO = "data_pedido";
    public static final String CLASSIFICACAO = "classificacao";
    public static final String NUMERO = "numero";

    /**
     * A plain column, not the key, so several rows can share one number; it becomes the number of
     * the PedidoCliente built in toPedidoItemCliente.
     */
    @DatabaseField(columnName = NUMERO)
    private long numero;

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public PedidoItemCliente toPedidoItemCliente() {
        // Both objects are new and unsaved: the line has id 0, and the order gets only a number,
        // client and company, with no date and no item collection.
        PedidoItemCliente pic = new PedidoItemCliente();
        PedidoCliente pc = new PedidoCliente();
        pc.setNumero(numero);
        pc.setCliente(cliente);
        pc.setEmpresa(empresa);

        pic.setProduto(produto);
        pic.setClassificacao(classificacao);
        pic.setQuantidade(quantidade);
        // The original quantity starts equal to the quantity, so a later edit to quantidade can be
        // told apart from the previewed amount.
        pic.setQuantidadeOriginal(quantidade);
        pic.setClassificacao(classificacao);
        // Each converted line starts as NAO_AVALIADO, whatever the preview row held.
        pic.setStatus(PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO);
        // Each call builds its own PedidoCliente, so lines converted from rows with the same
        // number do not share an order instance.
        pic.setPedidoCliente(pc);

        return pic;
    }

    /**
     * The database assigns this key on insert; it is not carried into the converted line.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = PRODUTO, foreign = true, foreignAutoRefresh = true)
    private Produto produto;

    @DatabaseField(columnName = CLIENTE, foreign = true, foreignAutoRefresh = true)
    private Cliente cliente;

    @DatabaseField(columnName = EMPRESA, foreign = true, foreignAutoRefresh = true)
    private Empresa empresa;

    @DatabaseField(columnName = QUANTIDADE)
    private double quantidade;

    @DatabaseField(columnName = COMPRADOR_ORIGEM, foreign = true, foreignAutoRefresh = true)
    private Compradores compradorOrigem;

    /**
     * unidade, dataPedido and compradorOrigem are not copied by toPedidoItemCliente, so they stay
     * only on the preview row.
     */
    @DatabaseField(columnName = UNIDADE)
    private String unidade;
    @DatabaseField(columnName = DATA_PEDIDO)
    private String dataPedido;

    @DatabaseField(columnName = CLASSIFICACAO, foreign = true, foreignAutoRefresh = true)
    private Classificacao classificacao;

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

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public Compradores getCompradorOrigem() {
        return compradorOrigem;
    }

    public void setCompradorOrigem(Compradores compradorOrigem) {
        this.compradorOrigem = compradorOrigem;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public String getDataPedido() {
        return dataPedido;
    }

    public void setDataPedido(String dataPedido) {
        this.dataPedido = dataPedido;
    }

    public Classificacao getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(Classificacao classificacao) {
        this.classificacao = classificacao;
    }
}
