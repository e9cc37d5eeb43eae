package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for table CLASSIFICACAO. The primary key id is assigned by the caller. It is also
 * Parcelable, since Cliente, PedidoItemCliente and PedidoProdutoAgrupado parcel it.
 */
@DatabaseTable(tableName = "CLASSIFICACAO")
public class Classificacao implements Parcelable {

    public static final String ID = "id";
    public static final String DESCRICAO = "descricao";
    public static final Creator<Classificacao> CREATOR = new Creator<Classificacao>() {
        @Override
        public Classificacao createFromParcel(Parcel in) {
            return new Classificacao(in);
        }

        @Override
        public Classificacao[] newArray(int size) {
            return new Classificacao[size];
        }
    };

    @DatabaseField(columnName = ID, id = true)
    private long id;

    @DatabaseField(columnName = DESCRICAO)
    private String descricao;

    public Classificacao() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The spinners show this text.
     */
    @Override
    public String toString() {
        return descricao;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected Classificacao(Parcel in) {
        id = in.readLong();
        descricao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(descricao);
    }
}
