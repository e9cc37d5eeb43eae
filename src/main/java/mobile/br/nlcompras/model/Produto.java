/*
 * Maps the PRODUTO table through ORMLite annotations and carries a product between Android
 * components as a Parcelable. The stock, unit and classification children are lazy foreign
 * collections. The prepare methods copy each collection into a plain ArrayList, and those lists
 * are what gets parceled. writeToParcel fills the lists first and then writes the fields in a
 * fixed order, which the Parcel constructor reads back in the same order before pointing every
 * child back at the rebuilt product. After unparceling, the foreign collections are null, so the
 * lists are the only child data.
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

@DatabaseTable(tableName = "PRODUTO")

public class Produto implements Parcelable {

    /**
     * Column names, reused by the field annotations below.
     */
    public static final String ID = "id";
    public static final String DESCRICAO = "descricao";
    public static final String PESO = "peso";
    public static final String FAMILIA = "familia";
    public static final String EMBALAGEM = "embalagem";

    /**
     * With id = true and no generated value, this is the primary key and the caller must set it
     * before a row is created.
     */
    @DatabaseField(columnName = ID, id = true)
    private long id;

    @DatabaseField(columnName = DESCRICAO)
    private String descricao;

    @DatabaseField(columnName = EMBALAGEM)
    private String embalagem;

    @DatabaseField(columnName = PESO)
    private double peso;

    /**
     * Stored as the family's id. foreignAutoRefresh makes ORMLite load the family's other fields
     * whenever a Produto is read.
     */
    @DatabaseField(columnName = FAMILIA, foreign = true, foreignAutoRefresh = true )
    private FamiliaProduto familia;

    /**
     * With eager = false, ORMLite queries the child table only when the collection is iterated.
     * The field stays null on instances not loaded through a DAO, such as those built with new or
     * from a Parcel.
     */
    @ForeignCollectionField(eager = false)
    private Collection<ProdutoEstoque> estoques;

    @ForeignCollectionField(eager = false)
    private Collection<Unidade> unidades;

    @ForeignCollectionField(eager = false)
    private Collection<ClassificacaoProduto> classificacoes;


    /**
     * These lists have no annotation, so they are not persisted. They are filled by the prepare
     * methods or by the Parcel constructor.
     */
    private ArrayList<ProdutoEstoque> arrayEstoque;
    private ArrayList<Unidade> arrayUnidades;
    private ArrayList<ClassificacaoProduto> arrayClassificacoes;

    public Produto(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misaligns every later value.
     */
    protected Produto(Parcel in) {
        id = in.readLong();
        descricao = in.readString();
        embalagem = in.readString();
        peso = in.readDouble();
        familia = in.readParcelable(FamiliaProduto.class.getClassLoader());

        // Lists written by writeToParcel are never null, because the prepare calls always leave a
        // list in place. Each child is re-linked to this new instance.
        arrayEstoque = in.createTypedArrayList(ProdutoEstoque.CREATOR);
        for( ProdutoEstoque pe : arrayEstoque){
            pe.setProduto(this);
        }

        arrayUnidades = in.createTypedArrayList(Unidade.CREATOR);
        for( Unidade un : arrayUnidades){
            un.setProduto(this);
        }

        arrayClassificacoes = in.createTypedArrayList(ClassificacaoProduto.CREATOR);
        for( ClassificacaoProduto c : arrayClassificacoes){
            c.setProduto(this);
        }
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

    public double getPeso() {
        return peso;
    }

    public void setPeso(double peso) {
        this.peso = peso;
    }

    public FamiliaProduto getFamilia() {
        return familia;
    }

    public void setFamilia(FamiliaProduto familia) {
        this.familia = familia;
    }

    public void setEmbalagem(String embalagem) { this.embalagem = embalagem; }

    /**
     * Returns the internal list itself, so changes made by the caller alter what gets parceled.
     */
    public ArrayList<ProdutoEstoque> getArrayEstoque() {
        if(arrayEstoque == null){
            prepareEstoque();
        }
        return arrayEstoque;
    }

    public ArrayList<Unidade> getArrayUnidades() {
        if(arrayUnidades == null){
            prepareUnidades();
        }
        return arrayUnidades;
    }

    /**
     * Unlike the other getters, this builds a fresh list on every call by unwrapping each link to
     * its Classificacao. Edits to the result don't reach arrayClassificacoes.
     */
    public ArrayList<Classificacao> getArrayClassificacoes() {
        if(arrayClassificacoes == null){
            prepareClassificacao();
        }
        ArrayList<Classificacao> classificacoesDoProduto = new ArrayList<>();
        for(ClassificacaoProduto cp : arrayClassificacoes){
            classificacoesDoProduto.add(cp.getClassificacao());
        }
        return classificacoesDoProduto;
    }

    /**
     * A non-empty list is kept as it is, but an empty one is rebuilt from estoques on every call,
     * and iterating estoques may run the lazy query. When estoques is null, the list stays empty
     * but not null.
     */
    public void prepareEstoque(){
        if(arrayEstoque != null && arrayEstoque.size() > 0){
            return;
        }
        arrayEstoque = new ArrayList<>();
        if(estoques == null){
            return;
        }
        Iterator<ProdutoEstoque> iterator = estoques.iterator();
        while(iterator.hasNext()){
            arrayEstoque.add(iterator.next());
        }
    }

    /**
     * Follows the same steps as prepareEstoque for classificacoes; prepareUnidades does the same
     * for unidades.
     */
    public void prepareClassificacao(){
        if(arrayClassificacoes != null && arrayClassificacoes.size() > 0){
            return;
        }
        arrayClassificacoes = new ArrayList<>();
        if(classificacoes == null){
            return;
        }
        Iterator<ClassificacaoProduto> iterator = classificacoes.iterator();
        while(iterator.hasNext()){
            arrayClassificacoes.add(iterator.next());
        }
    }

    public void prepareUnidades(){
        if(arrayUnidades != null && arrayUnidades.size() > 0){
            return;
        }
        arrayUnidades = new ArrayList<>();
        if(unidades == null){
            return;
        }
        Iterator<Unidade> iterator = unidades.iterator();
        while(iterator.hasNext()){
            arrayUnidades.add(iterator.next());
        }
    }

    @Override
    public String toString() {
        return id + " - " + descricao;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The three prepare calls guarantee non-null lists, which the Parcel constructor relies on
     * when it loops over what createTypedArrayList returns.
     */
    public void writeToParcel(Parcel dest, int flags) {
        prepareEstoque();
        prepareUnidades();
        prepareClassificacao();

        dest.writeLong(id);
        dest.writeString(descricao);
        dest.writeString(embalagem);
        dest.writeDouble(peso);
        dest.writeParcelable(familia, flags);

        dest.writeTypedList(arrayEstoque);
        dest.writeTypedList(arrayUnidades);
        dest.writeTypedList(arrayClassificacoes);
    }

    /**
     * Android uses CREATOR to rebuild instances; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Produto> CREATOR = new Parcelable.Creator<Produto>() {
        @Override
        public Produto createFromParcel(Parcel in) {
            return new Produto(in);
        }

        @Override
        public Produto[] newArray(int size) {
            return new Produto[size];
        }
    };
}
