/*
 * ORMLite entity for the CLIENTE table that can also be passed between Android components as a
 * Parcelable. codigo is the primary key and is reached through two getter/setter pairs. The
 * default classification is a foreign row that is loaded along with the Cliente.
 */
package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CLIENTE")
public class Cliente implements Parcelable {

    /**
     * Column names shared by the field annotations below.
     */
    public static final String CODIGO = "codigo";
    public static final String RAZAO_SOCIAL = "razao_social";
    public static final String FANTASIA = "fantasia";
    public static final String CLASSIFICACAO = "classificacao";
    public static final Creator<Cliente> CREATOR = new Creator<Cliente>() {
        @Override
        public Cliente createFromParcel(Parcel in) {
            return new Cliente(in);
        }

        @Override
        public Cliente[] newArray(int size) {
            return new Cliente[size];
        }
    };

    @DatabaseField(columnName = CODIGO, id = true)
    private long codigo;
    @DatabaseField(columnName = RAZAO_SOCIAL)
    private String razao_social;
    @DatabaseField(columnName = FANTASIA)
    private String fantasia;
    /**
     * Stores the Classificacao id in this column; foreignAutoRefresh makes ORMLite query that row
     * whenever a Cliente is read.
     */
    @DatabaseField(columnName = CLASSIFICACAO, foreign = true, foreignAutoRefresh = true)
    private Classificacao classificacaoPadrao;

    public Cliente() {
    }

    /**
     * getId/setId and getCodigo/setCodigo read and write the same codigo field.
     */
    public long getId() {
        return codigo;
    }

    public void setId(long id) {
        this.codigo = id;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    public Classificacao getClassificacaoPadrao() {
        return classificacaoPadrao;
    }

    public void setClassificacaoPadrao(Classificacao classificacaoPadrao) {
        this.classificacaoPadrao = classificacaoPadrao;
    }

    public long getCodigo() {
        return codigo;
    }

    public void setCodigo(long codigo) {
        this.codigo = codigo;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    @Override
    public String toString() {
        // For example, codigo 12 with razao_social "Loja" gives "12 - Loja".
        return codigo + " - " + razao_social;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later value.
     */
    protected Cliente(Parcel in) {
        codigo = in.readLong();
        razao_social = in.readString();
        fantasia = in.readString();
        classificacaoPadrao = in.readParcelable(Classificacao.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(codigo);
        dest.writeString(razao_social);
        dest.writeString(fantasia);
        dest.writeParcelable(classificacaoPadrao, flags);
    }
}
