/*
 * Maps a rejection reason row for ORMLite and carries it between screens as a Parcelable. The
 * Parcel constructor reads id and then descricao, in the order writeToParcel writes them, so
 * adding a field means changing both methods. There are no setters, so values come only from
 * ORMLite filling a no-argument instance or from a parcel.
 */
package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for table JUSTIFICATIVA, a reason for rejecting an order item. The primary key
 * id is assigned by the caller.
 */
@DatabaseTable(tableName = "JUSTIFICATIVA")
public class Justificativa implements Parcelable {

    public static final String ID = "id";
    public static final String DESCRICAO = "descricao";
    public static final Creator<Justificativa> CREATOR = new Creator<Justificativa>() {
        @Override
        public Justificativa createFromParcel(Parcel in) {
            return new Justificativa(in);
        }

        @Override
        public Justificativa[] newArray(int size) {
            return new Justificativa[size];
        }
    };

    @DatabaseField(columnName = ID, id = true)
    private long id;

    @DatabaseField(columnName = DESCRICAO)
    private String descricao;

    public Justificativa() {
    }

    public long getId() {
        return id;
    }

    /**
     * The reject dialog's spinner shows this text.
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
     * A null descricao survives the round trip, since writeString and readString both carry null.
     */
    protected Justificativa(Parcel in) {
        id = in.readLong();
        descricao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(descricao);
    }
}
