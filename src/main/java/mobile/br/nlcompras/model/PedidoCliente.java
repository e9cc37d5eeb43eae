/*
 * Maps a customer order row, keyed by its number, to ORMLite, with links to its Cliente and
 * Empresa rows and a lazily loaded collection of its PedidoItemCliente rows. prepareItens copies
 * that collection into an in-memory list, and getArrayItens hands that list out so later reads
 * reuse it. The Parcelable part carries only the number, client and company, in an order that
 * writeToParcel and the parcel constructor must share.
 */
package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "PEDIDO_CLIENTE")
public class PedidoCliente implements Parcelable {
    public static final String NUMERO = "numero";
    public static final String CLIENTE = "cliente";
    public static final String EMPRESA = "empresa";
    public static final String DATA_PEDIDO_INT = "data_pedido_int";

    /**
     * The order number is the primary key and is not generated, so it must be set before the row
     * is created.
     */
    @DatabaseField(columnName = NUMERO, id = true)
    private long numero;

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    /**
     * Lazy: ORMLite fills it from PedidoItemCliente rows whose pedidoCliente column points here,
     * and iterating it queries the database.
     */
    @ForeignCollectionField(eager = false)
    private Collection<PedidoItemCliente> itemClientes;

    @DatabaseField(columnName = CLIENTE, foreign = true, foreignAutoRefresh = true)
    private Cliente cliente;
    @DatabaseField(columnName = EMPRESA, foreign = true, foreignAutoRefresh = true)
    private Empresa empresa;
    @DatabaseField(columnName = DATA_PEDIDO_INT)
    private int dataPedidoInt;

    public PedidoCliente() {
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * Not a database column; it is built from itemClientes on first use and exists only in memory.
     */
    private ArrayList<PedidoItemCliente> arrayItens;

    public ArrayList<PedidoItemCliente> getArrayItens() {
        // Only a null list triggers loading; an empty list given to setArrayItens is returned as
        // it is.
        if (arrayItens == null)
            prepareItens();
        return arrayItens;
    }

    public void setArrayItens(ArrayList<PedidoItemCliente> arrayItens) {
        this.arrayItens = arrayItens;
    }

    public void prepareItens() {

        // A list that already holds items is kept, so rows added in the database afterwards are
        // not picked up; an empty list is rebuilt.
        if (arrayItens == null || arrayItens.size() <= 0) {
            arrayItens = new ArrayList<>();
            // With no collection attached, as on an object built by hand or read from a parcel,
            // the list stays empty.
            if (itemClientes == null)
                return;
            for (PedidoItemCliente i :
                    itemClientes) {
                arrayItens.add(i);
            }

        }
    }

    public int getDataPedidoInt() {
        return dataPedidoInt;
    }

    public void setDataPedidoInt(int dataPedidoInt) {
        this.dataPedidoInt = dataPedidoInt;
    }

    protected PedidoCliente(Parcel in) {
        // Reads follow the order used by writeToParcel: number, client, company; the date and the
        // items are not carried.
        numero = in.readLong();
        cliente = in.readParcelable(Cliente.class.getClassLoader());
        empresa = (Empresa) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(numero);
        dest.writeParcelable(cliente, flags);
        dest.writeSerializable(empresa);
    }

    @SuppressWarnings("unused")
    public static final Creator<PedidoCliente> CREATOR = new Creator<PedidoCliente>() {
        @Override
        public PedidoCliente createFromParcel(Parcel in) {
            return new PedidoCliente(in);
        }

        @Override
        public PedidoCliente[] newArray(int size) {
            return new PedidoCliente[size];
        }
    };

}
