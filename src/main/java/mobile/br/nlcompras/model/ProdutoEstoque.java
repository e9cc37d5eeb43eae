package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table PRODUTO_ESTOQUE: the stock of a Produto in one Empresa. The key is generated on insert,
 * since the imported records carry none. The produto column is what Produto.estoques uses.
 */
@DatabaseTable(tableName = "PRODUTO_ESTOQUE")
public class ProdutoEstoque implements Parcelable {

    public static final String ID = "id";
    public static final String PRODUTO = "produto";
    public static final String EMPRESA = "empresa";
    public static final String QUANTIDADE = "quantidade";
    public static final Creator<ProdutoEstoque> CREATOR = new Creator<ProdutoEstoque>() {
        @Override
        public ProdutoEstoque createFromParcel(Parcel in) {
            return new ProdutoEstoque(in);
        }

        @Override
        public ProdutoEstoque[] newArray(int size) {
            return new ProdutoEstoque[size];
        }
    };

    @DatabaseField(columnName = ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = PRODUTO, foreign = true)
    private Produto produto;

    @DatabaseField(columnName = EMPRESA, foreign = true, foreignAutoRefresh = true)
    private Empresa empresa;

    @DatabaseField(columnName = QUANTIDADE)
    private double quantidade;

    public ProdutoEstoque() {
    }

    public long getId() {
        return id;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The product is not in the parcel: Produto's Parcel constructor links each entry back to
     * itself. Empresa travels as Serializable.
     */
    protected ProdutoEstoque(Parcel in) {
        empresa = (Empresa) in.readSerializable();
        quantidade = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(empresa);
        dest.writeDouble(quantidade);
    }
}
