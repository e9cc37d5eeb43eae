/*
 * Groups customer order lines that share a product into one summary that can travel in a Parcel.
 * AddPedido keeps the running totals: the line count, the summed current and original quantity,
 * the total weight and a combined status, while the lines themselves go into pedidos. The setters
 * overwrite any of these values on their own, so the totals match pedidos only while lines are
 * added through AddPedido. Company, product and classification are set separately and are not
 * checked against the added lines.
 */
package mobile.br.nlcompras.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PedidoProdutoAgrupado implements Parcelable {
    public enum Status {
        NAO_AVALIADO, ACEITO, REJEITADO
    }

    private Empresa empresa;
    private Produto produto;
    private Classificacao classificacao;
    private int qtdPedidos;
    private double quantidade;
    private double quantidadeOriginal;
    private double peso;
    private PedidoItemCliente.StatusItemPedidoCliente status;
    private ArrayList<PedidoItemCliente> pedidos;

    /**
     * Starts with an empty list so that the first AddPedido call can detect it by size.
     */
    public PedidoProdutoAgrupado() {
        this.pedidos = new ArrayList<>();
    }

    public void AddPedido(PedidoItemCliente p) {
        qtdPedidos++;
        quantidade += p.getQuantidade();
        quantidadeOriginal += p.getQuantidadeOriginal();
        // Weight is quantity times the product's unit weight, so 3 units of weight 2.5 add 7.5;
        // each line needs a product.
        peso += (p.getQuantidade() * p.getProduto().getPeso());
        // The first line's status is taken as it is. After that, any line that differs turns the
        // group to NAO_AVALIADO, which then sticks, since a later ACEITO or REJEITADO also differs
        // from it. For example, ACEITO then ACEITO stays ACEITO, while ACEITO, REJEITADO, ACEITO
        // ends as NAO_AVALIADO.
        if (pedidos.size() == 0)
            status = p.getStatus();
        else
            status = status != p.getStatus() ? PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO : p.getStatus();
        // Added after the status step, since pedidos.size() must still be 0 while the first line
        // is handled.
        pedidos.add(p);
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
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

    public int getQtdPedidos() {
        return qtdPedidos;
    }

    public void setQtdPedidos(int qtdPedidos) {
        this.qtdPedidos = qtdPedidos;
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

    public double getPeso() {
        return peso;
    }

    public void setPeso(double peso) {
        this.peso = peso;
    }

    public PedidoItemCliente.StatusItemPedidoCliente getStatus() {
        return status;
    }

    public void setStatus(PedidoItemCliente.StatusItemPedidoCliente status) {
        this.status = status;
    }

    public ArrayList<PedidoItemCliente> getPedidos() {
        return pedidos;
    }

    public void setPedidos(ArrayList<PedidoItemCliente> pedidos) {
        this.pedidos = pedidos;
    }

    /**
     * The totals are read back as stored, not recomputed from the lines, and the read order must
     * match writeToParcel.
     */
    protected PedidoProdutoAgrupado(Parcel in) {
        empresa = (Empresa) in.readSerializable();
        produto = in.readParcelable(Produto.class.getClassLoader());
        classificacao = in.readParcelable(Classificacao.class.getClassLoader());
        qtdPedidos = in.readInt();
        quantidade = in.readDouble();
        quantidadeOriginal = in.readDouble();
        peso = in.readDouble();
        int statusOrdinal = in.readInt();
        switch (statusOrdinal) {
            case 0:
                status = PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO;
                break;

            case 1:
                status = PedidoItemCliente.StatusItemPedidoCliente.ACEITO;
                break;

            case 2:
                status = PedidoItemCliente.StatusItemPedidoCliente.REJEITADO;
                break;
        }

        // Each line rebuilds its own copy of the parent order, so lines that shared one
        // PedidoCliente before the parcel no longer share an instance.
        pedidos = in.createTypedArrayList(PedidoItemCliente.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(empresa);
        dest.writeParcelable(produto, flags);
        dest.writeParcelable(classificacao, flags);
        dest.writeInt(qtdPedidos);
        dest.writeDouble(quantidade);
        dest.writeDouble(quantidadeOriginal);
        dest.writeDouble(peso);
        // status must be set, either by setStatus or by a first AddPedido, or ordinal() fails.
        dest.writeInt(status.ordinal());
        dest.writeTypedList(pedidos);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PedidoProdutoAgrupado> CREATOR = new Parcelable.Creator<PedidoProdutoAgrupado>() {
        @Override
        public PedidoProdutoAgrupado createFromParcel(Parcel in) {
            return new PedidoProdutoAgrupado(in);
        }

        @Override
        public PedidoProdutoAgrupado[] newArray(int size) {
            return new PedidoProdutoAgrupado[size];
        }
    };
}
