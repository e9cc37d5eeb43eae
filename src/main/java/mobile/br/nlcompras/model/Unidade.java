package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table UNIDADE: a unit of a Produto. The key codigo comes from the imported record. The produto
 * column is what Produto.unidades uses.
 */
@DatabaseTable(tableName = "UNIDADE")
public class Unidade implements Parcelable {

    public static final String CODIGO = "codigo";
    public static final String PRODUTO = "produto";
    public static final Creator<Unidade> CREATOR = new Creator<Unidade>() {
        @Override
        public Unidade createFromParcel(Parcel in) {
            return new Unidade(in);
        }

        @Override
        public Unidade[] newArray(int size) {
            return new Unidade[size];
        }
    };

    @DatabaseField(columnName = CODIGO, id = true)
    private long codigo;

    @DatabaseField(columnName = PRODUTO, foreign = true)
    private Produto produto;

    public Unidade() {
    }

    public long getCodigo() {
        return codigo;
    }

    public void setCodigo(long codigo) {
        this.codigo = codigo;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The product is not in the parcel: Produto's Parcel constructor links each unit back to
     * itself.
     */
    protected Unidade(Parcel in) {
        codigo = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(codigo);
    }
}
