package mobile.br.nlcompras.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite entity for table EMPRESA. The primary key id is assigned by the caller. It is
 * Serializable, not Parcelable: Pedido, PedidoCliente and PedidoProdutoAgrupado parcel it with
 * writeSerializable.
 */
@DatabaseTable(tableName = "EMPRESA")
public class Empresa implements Serializable {

    public static final String ID = "id";
    public static final String NOME = "nome";

    @DatabaseField(columnName = ID, id = true)
    private long id;

    @DatabaseField(columnName = NOME)
    private String nome;

    public Empresa() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // For example, id 2 with nome "Filial" gives "2 - Filial".
        return id + " - " + nome;
    }
}
