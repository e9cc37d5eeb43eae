/*
 * ORMLite entity for the PEDIDO table: a purchase order tied to a Cliente and an Empresa, with a
 * status, buyer names, date fields and a lazily loaded collection of PedidoItem rows. It is also
 * Parcelable so it can move between Android components. getPedidoEnvio flattens it, with its
 * items, into a PedidoEnvio that carries ids instead of objects. Parceling and ORM loading fill
 * the object differently: the parcel carries a subset of the fields, while the database fills the
 * foreign references and the item collection.
 */
package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import mobile.br.nlcompras.util.StringUtil;

@DatabaseTable(tableName = "PEDIDO")
public class Pedido implements Parcelable {
    public static final String ID = "id";
    public static final String NUMERO = "numero";
    public static final String CLIENTE = "cliente";
    public static final String DATA = "data";
    public static final String STATUS = "status";
    public static final String EMPRESA = "empresa";
    public static final String COMPRADOR_ORIGEM = "comprador_origem";
    public static final String COMPRADOR_N2 = "comprador_nv2";
    public static final String DATA_NEGOCIACAO = "data_negociacao";
    public static final String DATA_PEDIDO = "data_pedido";
    public static final Creator<Pedido> CREATOR = new Creator<Pedido>() {
        @Override
        public Pedido createFromParcel(Parcel in) {
            return new Pedido(in);
        }

        @Override
        public Pedido[] newArray(int size) {
            return new Pedido[size];
        }
    };

    /**
     * An id set by the caller is kept on insert; without one the database assigns it. numero is a
     * separate value set by the caller.
     */
    @DatabaseField(columnName = ID, generatedId = true, allowGeneratedIdInsert = true)
    private long id;

    @DatabaseField(columnName = NUMERO)
    private long numero;

    /**
     * Foreign key column holding the Cliente id; foreignAutoRefresh makes ORMLite load the full
     * Cliente when a Pedido is read, and the same applies to empresa below.
     */
    @DatabaseField(columnName = CLIENTE, foreign = true, foreignAutoRefresh = true)
    private Cliente cliente;

    /**
     * Date kept as an int; getDataStr turns it into text through StringUtil.dateIntToStr.
     */
    @DatabaseField(columnName = DATA)
    private int data;

    /**
     * defaultValue applies when the row is created with status null, so such orders are stored as
     * ABERTO.
     */
    @DatabaseField(columnName = STATUS, defaultValue = "ABERTO")
    private StatusPedido status;

    @DatabaseField(columnName = EMPRESA, foreign = true, foreignAutoRefresh = true)
    private Empresa empresa;

    /**
     * These defaults work like the one on status: a null buyer name is stored as an empty string.
     */
    @DatabaseField(columnName = COMPRADOR_ORIGEM, defaultValue = "")
    private String compradorOrigem;

    @DatabaseField(columnName = COMPRADOR_N2, defaultValue = "")
    private String compradorNivel2;

    @DatabaseField(columnName = DATA_NEGOCIACAO)
    private String dataNegociacao;

    @DatabaseField(columnName = DATA_PEDIDO)
    private String dataPedido;

    /**
     * eager=false makes ORMLite return a lazy collection that queries the items when iterated, so
     * iterating needs the database to be open.
     */
    @ForeignCollectionField(eager = false)
    private Collection<PedidoItem> itens;

    public enum StatusPedido {
        ABERTO, NAO_ENVIADO, ENVIADO
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getDataStr() {
        return StringUtil.dateIntToStr(data);
    }

    public Pedido() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public StatusPedido getStatus() {
        return status;
    }

    public void setStatus(StatusPedido status) {
        this.status = status;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public String getCompradorOrigem() {
        return compradorOrigem;
    }

    public void setCompradorOrigem(String compradorOrigem) {
        this.compradorOrigem = compradorOrigem;
    }

    public String getCompradorNivel2() {
        return compradorNivel2;
    }

    public void setCompradorNivel2(String comprador) {
        this.compradorNivel2 = comprador;
    }

    public String getDataNegociacao() {
        return dataNegociacao;
    }

    public void setDataNegociacao(String dataNegociacao) {
        this.dataNegociacao = dataNegociacao;
    }

    /**
     * Needs itens, cliente and empresa to be set, as they are when the Pedido comes from the
     * database; a null one throws NullPointerException. Status and compradorNivel2 are not part of
     * the result.
     */
    public PedidoEnvio getPedidoEnvio() {
        ArrayList<PedidoItemEnvio> listaItens = new ArrayList<>();

        // Each PedidoItem is converted by its own getPedidoItemEnvio, in the collection's order.
        Iterator<PedidoItem> it = itens.iterator();
        while (it.hasNext()) {
            listaItens.add(it.next().getPedidoItemEnvio());
        }

        return new PedidoEnvio(id, numero, cliente.getId(), empresa.getId(),
                compradorOrigem, dataPedido, dataNegociacao, listaItens);
    }

    public Collection<PedidoItem> getItens() {
        return itens;
    }

    public void setItens(Collection<PedidoItem> itens) {
        this.itens = itens;
    }

    public String getDataPedido() {
        return dataPedido;
    }

    public void setDataPedido(String dataPedido) {
        this.dataPedido = dataPedido;
    }

    protected Pedido(Parcel in) {
        id = in.readLong();
        numero = in.readLong();
        // Status travels as its enum ordinal, so this switch must follow the declaration order of
        // StatusPedido; an ordinal outside 0 to 2 leaves status null.
        int statusOrdinal = in.readInt();

        switch (statusOrdinal) {
            case 0:
                status = StatusPedido.ABERTO;
                break;
            case 1:
                status = StatusPedido.NAO_ENVIADO;
                break;
            case 2:
                status = StatusPedido.ENVIADO;
                break;
        }

        cliente = in.readParcelable(Cliente.class.getClassLoader());
        // Empresa is read with readSerializable to match writeSerializable; every read must come
        // in the same order as the writes.
        empresa = (Empresa) in.readSerializable();
        data = in.readInt();
        compradorOrigem = in.readString();
        compradorNivel2 = in.readString();
        dataNegociacao = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dataPedido and itens are not written, so a Pedido rebuilt from a parcel has both null.
        dest.writeLong(id);
        dest.writeLong(numero);
        dest.writeInt(status.ordinal());
        dest.writeParcelable(cliente, flags);
        dest.writeSerializable(empresa);
        dest.writeInt(data);
        dest.writeString(compradorOrigem);
        dest.writeString(compradorNivel2);
        dest.writeString(dataNegociacao);
    }


}
