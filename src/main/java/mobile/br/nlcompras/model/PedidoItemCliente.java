/*
 * Maps a line of a customer order to ORMLite and lets it travel in a Parcel. Each line links to
 * its PedidoCliente, a product, a second product, a justification and a classification. It also
 * holds the current and the original quantity and an evaluation status. getPedidoAvaliacaoEnvio
 * reduces the line to the PedidoAvaliacaoEnvio form, turning the status into an approved flag.
 * writeToParcel and the parcel constructor must keep the same field order, and both carry the
 * status as its enum ordinal.
 */
package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PEDIDO_ITEM_CLIENTE")
public class PedidoItemCliente implements Parcelable {
    /**
     * The parcel code writes and reads these as ordinals 0, 1 and 2, so reordering or inserting
     * constants changes what a parcel means.
     */
    public enum StatusItemPedidoCliente {
        NAO_AVALIADO, ACEITO, REJEITADO
    }

    public static final String ID = "id";
    public static final String PEDIDO_CLIENTE = "pedidoCliente";
    public static final String PRODUTO = "produto";
    public static final String CLASSIFICACAO = "classificacao";
    public static final String QUANTIDADE = "quantidade";
    public static final String QUANTIDADE_ORIGINAL = "quantidadeOriginal";
    public static final String STATUS = "status";
    public static final String JUSTIFICATIVA = "justificativa";
    public static final String PRODUTO_ANTERIOR = "produtoAnterior";

    public Produto getProdutoAnterior() {
        return produtoAnterior;
    }

    public void setProdutoAnterior(Produto produtoAnterior) {
        this.produtoAnterior = produtoAnterior;
    }

    public PedidoCliente getPedidoCliente() {
        return pedidoCliente;
    }

    public void setPedidoCliente(PedidoCliente pedidoCliente) {
        this.pedidoCliente = pedidoCliente;
    }

    @DatabaseField(columnName = ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = PRODUTO, foreign = true, foreignAutoRefresh = true)
    private Produto produto;

    /**
     * A second Produto link in its own column; getPedidoAvaliacaoEnvio passes it on alongside
     * produto.
     */
    @DatabaseField(columnName = PRODUTO_ANTERIOR, foreign = true, foreignAutoRefresh = true)
    private Produto produtoAnterior;

    @DatabaseField(columnName = JUSTIFICATIVA, foreign = true, foreignAutoRefresh = true)
    private Justificativa justificativa;

    @DatabaseField(columnName = CLASSIFICACAO, foreign = true, foreignAutoRefresh = true)
    private Classificacao classificacao;

    @DatabaseField(columnName = PEDIDO_CLIENTE, foreign = true, foreignAutoRefresh = true)
    private PedidoCliente pedidoCliente;

    @DatabaseField(columnName = QUANTIDADE)
    private double quantidade;

    /**
     * Kept next to quantidade; both go out in getPedidoAvaliacaoEnvio, and
     * PreviaPedidoCliente.toPedidoItemCliente starts them equal.
     */
    @DatabaseField(columnName = QUANTIDADE_ORIGINAL)
    private double quantidadeOriginal;

    /**
     * A Java object built with the no-argument constructor has a null status until setStatus is
     * called, and writeToParcel needs it set.
     */
    @DatabaseField(columnName = STATUS, defaultValue = "NAO_AVALIADO")
    private StatusItemPedidoCliente status;

    public PedidoItemCliente() {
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

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getQuantidadeOriginal() {
        return quantidadeOriginal;
    }

    public void setQuantidadeOriginal(double quantidadeOriginal) {
        this.quantidadeOriginal = quantidadeOriginal;
    }

    public StatusItemPedidoCliente getStatus() {
        return status;
    }

    public void setStatus(StatusItemPedidoCliente status) {
        this.status = status;
    }

    public Justificativa getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(Justificativa justificativa) {
        this.justificativa = justificativa;
    }

    public Classificacao getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(Classificacao classificacao) {
        this.classificacao = classificacao;
    }

    public PedidoAvaliacaoEnvio getPedidoAvaliacaoEnvio() {
        // Only ACEITO counts as approved; NAO_AVALIADO and REJEITADO both give false, so the flag
        // alone cannot tell an unevaluated line from a rejected one.
        boolean aprovado = status == StatusItemPedidoCliente.ACEITO;

        // pedidoCliente must be set, since its number is read here; the quantities go out
        // unchanged.
        return new PedidoAvaliacaoEnvio(pedidoCliente.getNumero(), produto, produtoAnterior, quantidade, quantidadeOriginal, aprovado,
                justificativa, classificacao);
    }

    protected PedidoItemCliente(Parcel in) {
        id = in.readLong();
        quantidade = in.readDouble();
        quantidadeOriginal = in.readDouble();
        // The ordinal is mapped back by hand; a value outside 0 to 2 matches no case and leaves
        // status null.
        int statusOrdinal = in.readInt();
        switch (statusOrdinal) {
            case 0:
                status = StatusItemPedidoCliente.NAO_AVALIADO;
                break;

            case 1:
                status = StatusItemPedidoCliente.ACEITO;
                break;

            case 2:
                status = StatusItemPedidoCliente.REJEITADO;
                break;
        }
        // The linked objects are read in the order writeToParcel wrote them; the nested
        // PedidoCliente comes back with only its number, client and company.
        produto = in.readParcelable(Produto.class.getClassLoader());
        produtoAnterior = in.readParcelable(Produto.class.getClassLoader());
        justificativa = in.readParcelable(Justificativa.class.getClassLoader());
        classificacao = in.readParcelable(Classificacao.class.getClassLoader());
        pedidoCliente = in.readParcelable(PedidoCliente.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(quantidade);
        dest.writeDouble(quantidadeOriginal);
        // status must be non-null here, since ordinal() is called on it.
        dest.writeInt(status.ordinal());
        dest.writeParcelable(produto, flags);
        dest.writeParcelable(produtoAnterior, flags);
        dest.writeParcelable(justificativa, flags);
        dest.writeParcelable(classificacao, flags);
        // The parent order is written inside each line, so a list of lines from one order carries
        // that order's data once per line.
        dest.writeParcelable(pedidoCliente, flags);
    }

    @SuppressWarnings("unused")
    public static final Creator<PedidoItemCliente> CREATOR = new Creator<PedidoItemCliente>() {
        @Override
        public PedidoItemCliente createFromParcel(Parcel in) {
            return new PedidoItemCliente(in);
        }

        @Override
        public PedidoItemCliente[] newArray(int size) {
            return new PedidoItemCliente[size];
        }
    };
}
