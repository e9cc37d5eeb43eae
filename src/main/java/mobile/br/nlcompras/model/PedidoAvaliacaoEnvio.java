/*
 * Holds one evaluation of an order line for sending: the order number, product and previous
 * product ids, new and original quantity, an approval flag, optional justification and
 * classification ids as text, and a timestamp taken when the object is built. The full constructor
 * pulls ids out of the model objects so that only plain values are kept.
 */
package mobile.br.nlcompras.model;

import java.util.Calendar;

public class PedidoAvaliacaoEnvio {

    private long numero;
    private long idProduto;
    private long idProdutoAnterior;
    private double quantidade;
    private double quantidadeOriginal;
    private String idJustificativa;
    private String idClassificacao;
    private boolean aprovado;
    private String data;

    public PedidoAvaliacaoEnvio() {
    }

    public PedidoAvaliacaoEnvio(long numero, Produto produto, Produto produtoAnterior,
                                double quantidade, double quantidadeOriginal,
                                boolean aprovado, Justificativa justificativa,
                                Classificacao classificacao) {
        this.numero = numero;
        // produto and produtoAnterior are required; passing null for either throws
        // NullPointerException.
        this.idProduto = produto.getId();
        this.idProdutoAnterior = produtoAnterior.getId();
        this.quantidade = quantidade;
        this.quantidadeOriginal = quantidadeOriginal;
        this.aprovado = aprovado;

        Calendar cal = Calendar.getInstance();
        // Formats the current device time as year-month-day followed by 24-hour hours:minutes;
        // each %t conversion consumes its own argument, hence getTime twice.
        this.data = String.format("%tF %tR", cal.getTime(), cal.getTime());

        // A null justificativa or classificacao leaves the matching id field null; otherwise its
        // id is turned into a string by concatenation.
        if (justificativa != null) {
            this.idJustificativa = justificativa.getId() + "";
        }

        if (classificacao != null) {
            this.idClassificacao = classificacao.getId() + "";
        }
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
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

    public long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(long idProduto) {
        this.idProduto = idProduto;
    }


    public String getIdJustificativa() {
        return idJustificativa;
    }

    public void setIdJustificativa(String idJustificativa) {
        this.idJustificativa = idJustificativa;
    }

    public String getIdClassificacao() {
        return idClassificacao;
    }

    public void setIdClassificacao(String idClassificacao) {
        this.idClassificacao = idClassificacao;
    }

    public boolean isAprovado() {
        return aprovado;
    }

    public void setAprovado(boolean aprovado) {
        this.aprovado = aprovado;
    }
}
