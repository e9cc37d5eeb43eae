package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for table FAMILIA_PRODUTO. The primary key id is assigned by the caller. imagem
 * holds the family's picture as Base64 text.
 */
@DatabaseTable(tableName = "FAMILIA_PRODUTO")
public class FamiliaProduto implements Parcelable {

    public static final String ID = "id";
    public static final String DESCRICAO = "descricao";
    public static final String IMAGEM = "imagem";
    public static final Creator<FamiliaProduto> CREATOR = new Creator<FamiliaProduto>() {
        @Override
        public FamiliaProduto createFromParcel(Parcel in) {
            return new FamiliaProduto(in);
        }

        @Override
        public FamiliaProduto[] newArray(int size) {
            return new FamiliaProduto[size];
        }
    };

    @DatabaseField(columnName = ID, id = true)
    private long id;

    @DatabaseField(columnName = DESCRICAO)
    private String descricao;

    @DatabaseField(columnName = IMAGEM)
    private String imagem;

    public FamiliaProduto() {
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

    public String getImagem() {
        return imagem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * imagem is left out of the parcel: every Produto carries its family, and lists of products
     * travel in Intents. The pictures are only read from the table.
     */
    protected FamiliaProduto(Parcel in) {
        id = in.readLong();
        descricao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(descricao);
    }
}
