/*
 * Maps one row of the product-classification link table for ORMLite and is also Parcelable.
 * writeToParcel writes the id and then the classification, and the Parcel constructor reads them
 * back in the same order, so the two methods must change together. The product is not parcelled,
 * so it stays null after unparcelling until setProduto is called.
 */
package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table CLASSIFICACAO_PRODUTO: links a Produto to one Classificacao. The produto column is what
 * Produto.classificacoes uses to find its links. The id comes from the imported record.
 */
@DatabaseTable(tableName = "CLASSIFICACAO_PRODUTO")
public class ClassificacaoProduto implements Parcelable {

    public static final String ID = "id";
    public static final String PRODUTO = "produto";
    public static final String CLASSIFICACAO = "classificacao";
    public static final Creator<ClassificacaoProduto> CREATOR = new Creator<ClassificacaoProduto>() {
        @Override
        public ClassificacaoProduto createFromParcel(Parcel in) {
            return new ClassificacaoProduto(in);
        }

        @Override
        public ClassificacaoProduto[] newArray(int size) {
            return new ClassificacaoProduto[size];
        }
    };

    @DatabaseField(columnName = ID, id = true)
    private long id;

    /**
     * Because this is foreign without auto-refresh, a row loaded by ORMLite gets a Produto with
     * only its id filled in.
     */
    @DatabaseField(columnName = PRODUTO, foreign = true)
    private Produto produto;

    /**
     * Auto-refresh makes ORMLite load the whole Classificacao, so its descricao is available as
     * soon as the link is read.
     */
    @DatabaseField(columnName = CLASSIFICACAO, foreign = true, foreignAutoRefresh = true)
    private Classificacao classificacao;

    public ClassificacaoProduto() {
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

    public Classificacao getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(Classificacao classificacao) {
        this.classificacao = classificacao;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The product is not in the parcel: Produto's Parcel constructor links each link back to
     * itself.
     */
    protected ClassificacaoProduto(Parcel in) {
        id = in.readLong();
        // Passes Classificacao's class loader so the nested object can be rebuilt. A
        // classification written as null reads back as null.
        classificacao = in.readParcelable(Classificacao.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(classificacao, flags);
    }
}
