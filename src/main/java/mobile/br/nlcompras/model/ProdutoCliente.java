package mobile.br.nlcompras.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table PRODUTO_CLIENTE: which products a client buys. The key is generated on insert.
 */
@DatabaseTable(tableName = "PRODUTO_CLIENTE")
public class ProdutoCliente {

    public static final String ID = "id";
    public static final String PRODUTO = "produto";
    public static final String ID_CLIENTE = "id_cliente";

    @DatabaseField(columnName = ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = PRODUTO, foreign = true, foreignAutoRefresh = true)
    private Produto produto;

    /**
     * Stored as the client's codigo, which ProdutoClienteDao queries.
     */
    @DatabaseField(columnName = ID_CLIENTE, foreign = true)
    private Cliente cliente;

    public ProdutoCliente() {
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }
}
