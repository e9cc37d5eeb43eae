/*
 * Downloads a data load from the server and imports it into the local database as a background
 * task, then confirms the load and tells the user how it went. onPreExecute locks the screen and
 * starts the loading animation. doInBackground reads one JSON file per entity from the cache
 * directory and writes the parsed records through the DAOs. It reports progress through
 * publishProgress, whose argument count onProgressUpdate turns into either a label or a progress
 * bar. onPostExecute shows the outcome dialogs and only then calls the optional Resultado
 * callback; the shared erro field carries the failing phase into that dialog.
 */
package mobile.br.nlcompras.sincronizacao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.dao.ClassificacaoDao;
import mobile.br.nlcompras.dao.ClassificacaoProdutoDao;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.CompradoresDao;
import mobile.br.nlcompras.dao.EmpresaDao;
import mobile.br.nlcompras.dao.FamiliaProdutoDao;
import mobile.br.nlcompras.dao.JustificativaDao;
import mobile.br.nlcompras.dao.PedidoClienteDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.dao.PreviaPedidoClienteDao;
import mobile.br.nlcompras.dao.ProdutoClienteDao;
import mobile.br.nlcompras.dao.ProdutoDao;
import mobile.br.nlcompras.dao.ProdutoEstoqueDao;
import mobile.br.nlcompras.dao.UnidadeDao;
import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.model.ClassificacaoProduto;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.Compradores;
import mobile.br.nlcompras.model.Empresa;
import mobile.br.nlcompras.model.FamiliaProduto;
import mobile.br.nlcompras.model.Justificativa;
import mobile.br.nlcompras.model.PedidoCliente;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.model.UnidadeImp;
import mobile.br.nlcompras.model.importacao.ClassificacaoImp;
import mobile.br.nlcompras.model.importacao.ClienteImp;
import mobile.br.nlcompras.model.importacao.PedidoClienteImp;
import mobile.br.nlcompras.model.importacao.PreviaPedidoClienteImp;
import mobile.br.nlcompras.model.importacao.ProdutoClienteImp;
import mobile.br.nlcompras.model.importacao.ProdutoEstoqueImp;
import mobile.br.nlcompras.model.importacao.ProdutoImp;
import mobile.br.nlcompras.util.FileUtil;
import mobile.br.nlcompras.util.InternetUtil;

/**
 * Takes one Boolean parameter, the full-load flag; it publishes String progress values and returns
 * whether the whole import and its confirmation succeeded.
 */
public class Sincronizacao extends AsyncTask<Boolean, String, Boolean> {

    /**
     * Started in onPreExecute and stopped in onPostExecute, so it must be assigned before any
     * result is shown.
     */
    AnimationDrawable animation;
    /**
     * Set in doInBackground from the first stored buyer after the buyer file is imported; it
     * drives the compradorNovo comparison and the order-permission check.
     */
    private Comprador compradorAtual;
    private SincActivity activity;
    /**
     * Each import phase overwrites this with its own prefix, so an exception message appended in
     * the catch block names the phase that failed.
     */
    private String erro = "";
    /**
     * May be null; every call to it is guarded by a null check.
     */
    private Resultado onResultado;

    /**
     * Builds a task with no callback, so the outcome is only shown in the dialogs.
     */
    public Sincronizacao(SincActivity activity) {
        this.activity = activity;
        this.onResultado = null;
    }

    /**
     * The callback receives the success flag only after the user closes the outcome dialog, or
     * both dialogs on failure.
     */
    public Sincronizacao(SincActivity activity, Resultado onResultado) {
        this.activity = activity;
        this.onResultado = onResultado;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Disables the content area and the activity's components for the duration of the import;
        // onPostExecute turns them back on.
        activity.llContent.setEnabled(false);
        activity.pbLoading.setVisibility(View.INVISIBLE);
        activity.llLoading.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable, or this cast throws before
        // the task starts.
        animation = (AnimationDrawable) activity.imgLoading.getBackground();
        animation.start();
        activity.tvLoading.setText("Baixando Arquivos...");
        activity.setComponentsEnabled(false);

    }

    @Override
    protected void onPostExecute(final Boolean sucesso) {
        super.onPostExecute(sucesso);

        // Runs on the UI thread after doInBackground returns, restoring the screen before any
        // dialog appears.
        animation.stop();
        activity.llContent.setEnabled(true);
        activity.llLoading.setVisibility(View.GONE);
        activity.setComponentsEnabled(true);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.atencao)
                .setMessage(sucesso ? R.string.msg_carga_ok : R.string.msg_carga_erro)
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // On failure a second dialog shows erro, such as "Importando Clientes: "
                        // followed by the exception text, and the callback waits until that dialog
                        // is closed too.
                        if (!sucesso) {
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.atencao)
                                    .setMessage("Causa: " + erro)
                                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (onResultado != null)
                                                onResultado.onTaskResult(sucesso);
                                        }
                                    }).show();
                        } else {
                            if (onResultado != null)
                                onResultado.onTaskResult(sucesso);
                        }
                    }
                }).show();
    }

    /**
     * Called once per imported record; three empty strings are chosen only because
     * onProgressUpdate reads a length of three as "advance the bar by one".
     */
    public void step() {
        publishProgress("", "", "");
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if (values.length == 1) {
            activity.pbLoading.setVisibility(View.INVISIBLE);
            activity.imgLoading.setVisibility(View.VISIBLE);
            activity.tvLoading.setText(values[0]);
        } else if (values.length == 2) {
            activity.pbLoading.setProgress(0);
            // The second value is a count built with "" + array length, so it always parses as a
            // non-negative int.
            activity.pbLoading.setMax(Integer.parseInt(values[1]));
            activity.pbLoading.setVisibility(View.VISIBLE);
            activity.imgLoading.setVisibility(View.INVISIBLE);
            activity.tvLoading.setText(values[0]);
        } else {
            activity.pbLoading.incrementProgressBy(1);
        }
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {
        InternetUtil iu = new InternetUtil(this.activity);
        // Reads params[0], so execute must be given at least one value; true requests a full load
        // and also forces most tables to be cleared before import.
        boolean completa = params[0];

        try {

            // The cache is emptied before the download because every phase below imports whatever
            // file of its name exists in the cache directory.
            FileUtil.limparCache(activity);
            // If the download reports failure, nothing is imported and the dialog shows this
            // message as the cause.
            if (!iu.pegarCarga(completa))
            {
                erro = "Falha ao buscar dados";
                return false;
            }

            File dir = activity.getCacheDir();
            if (!dir.exists()) // caso o diretório ainda não exista crie-o:
            {
                dir.mkdirs();
            }

            File comprador = new File(dir, "comprador.txt");

            CompradorDao compDao = new CompradorDao(this.activity);
            PedidoClienteDao pedidoClienteDao = new PedidoClienteDao(activity);
            PedidoItemClienteDao pedidoItemClienteDao = new PedidoItemClienteDao(activity);

            Calendar cal = Calendar.getInstance();
            Comprador compradorAntigo = null;
            // The previous buyer is captured before the buyer table is replaced, so its id can be
            // compared with the newly imported one.
            List<Comprador> compradoresSalvos = compDao.getAll();
            if (compradoresSalvos.size() > 0)
                compradorAntigo = compradoresSalvos.get(0);

            // Builds a yyyymmdd-style number from the calendar fields; Calendar.MONTH counts from
            // zero, so the 15th of the third month adds 2*100 + 15 = 215 to year*10000.
            int dataAtualInt = cal.get(Calendar.YEAR) * 10000 + cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);

            // The buyer file, when present, replaces the stored buyer completely; when it is
            // absent, the previously stored buyer is kept.
            if (comprador.exists()) {
                erro = "Importando Comprador: ";
                publishProgress("Carregando dados do Comprador");
                String dados = FileUtil.lerArquivo(comprador);
                Comprador comp = new Gson().fromJson(dados, Comprador.class);
                compDao.deleteAll();
                compDao.insert(comp);
            }

            // Throws if no buyer was ever stored and none was downloaded; the catch block then
            // appends the exception to erro and the task fails.
            compradorAtual = compDao.getAll().get(0);

            // Only the items of the orders returned here are deleted; the order rows themselves
            // are left in place by this loop.
            ArrayList<PedidoCliente> pedidosAntigos = pedidoClienteDao.listarPedidosAntigos(dataAtualInt);

            for (PedidoCliente pedido : pedidosAntigos) {
                pedidoItemClienteDao.apagarItensPorNumero(pedido.getNumero());
            }


            boolean compradorNovo;
            // A different or first-ever buyer marks the load as belonging to a new buyer, which
            // clears most tables and all orders below.
            if (compradorAntigo == null || compradorAntigo.getId() != compradorAtual.getId()) {
                compradorNovo = true;
            } else {
                compradorNovo = false;
            }

            File compradores = new File(dir, "compradores.txt");
            CompradoresDao cDao = new CompradoresDao(this.activity);
            // The buyers list is always rebuilt from scratch, regardless of the full-load flag.
            cDao.deleteAll();

            if (compradores.exists()) {
                erro = "Importando Compradores: ";
                publishProgress("Carregando dados dos Compradores");
                String dados = FileUtil.lerArquivo(compradores);
                Compradores[] comp = new Gson().fromJson(dados, Compradores[].class);

                for (Compradores cp : comp)
                    cDao.insert(cp);
            }

            // The current buyer is added even when compradores.txt is absent, so the list always
            // holds at least that buyer.
            cDao.insert(compradorAtual.toCompradores());
            EmpresaDao cEmp = new EmpresaDao(this.activity);

            // Without a new buyer or a full load, the table is kept and each downloaded company is
            // passed to salvar over the existing rows; the same rule applies to each of the
            // following tables.
            if (compradorNovo || completa)
                cEmp.deleteAll();

            File empresa = new File(dir, "empresas.txt");

            if (empresa.exists()) {
                erro = "Importando Empresa: ";
                publishProgress("Carregando dados de Empresas");
                String dados = FileUtil.lerArquivo(empresa);
                Empresa[] emp = new Gson().fromJson(dados, Empresa[].class);

                // Sends the label and record count before the loop so the bar's maximum matches
                // the number of step() calls that follow.
                publishProgress("Processando dados de Empresas", "" + emp.length);

                for (Empresa item : emp) {
                    cEmp.salvar(item);
                    step();
                }
            }

            ClienteDao cCli = new ClienteDao(this.activity);
            if (compradorNovo || completa)
                cCli.deleteAll();

            File cliente = new File(dir, "cliente.txt");

            if (cliente.exists()) {
                erro = "Importando Clientes: ";
                publishProgress("Carregando dados de Clientes");
                String dados = FileUtil.lerArquivo(cliente);
                ClienteImp[] cli = new Gson().fromJson(dados, ClienteImp[].class);

                publishProgress("Processando dados de Clientes", "" + cli.length);

                for (ClienteImp item : cli) {
                    // Client records are imported through ClienteImp and converted before saving.
                    cCli.salvar(item.toCliente());
                    step();
                }
            }

            FamiliaProdutoDao cFProd = new FamiliaProdutoDao(this.activity);
            if (compradorNovo || completa)
                cFProd.deleteAll();

            File familias = new File(dir, "produto_familia.txt");

            if (familias.exists()) {
                erro = "Importando Familias de Produtos: ";
                publishProgress("Carregando dados de Familias de Produtos");
                String dados = FileUtil.lerArquivo(familias);
                FamiliaProduto[] fProd = new Gson().fromJson(dados, FamiliaProduto[].class);

                publishProgress("Processando dados de Familias de Produtos", "" + fProd.length);

                for (FamiliaProduto item : fProd) {
                    cFProd.salvar(item);
                    step();
                }
            }

            ProdutoDao cProd = new ProdutoDao(this.activity);
            if (compradorNovo || completa)
                cProd.deleteAll();

            File produtos = new File(dir, "produtos.txt");

            if (produtos.exists()) {
                erro = "Importando Produtos: ";
                publishProgress("Carregando dados de Produtos");
                String dados = FileUtil.lerArquivo(produtos);
                ProdutoImp[] prod = new Gson().fromJson(dados, ProdutoImp[].class);

                publishProgress("Processando dados de Produtos", "" + prod.length);

                for (ProdutoImp item : prod) {
                    cProd.salvar(item.toProduto());
                    step();
                }
            }

            ProdutoClienteDao pcDao = new ProdutoClienteDao(this.activity);
            if (compradorNovo || completa)
                pcDao.deleteAll();

            File produtoCliente = new File(dir, "produto_cliente.txt");

            if (produtoCliente.exists()) {
                erro = "Importando Produtos dos Clientes: ";
                publishProgress("Carregando dados de Produtos dos Clientes");
                String dados = FileUtil.lerArquivo(produtoCliente);
                ProdutoClienteImp[] pc = new Gson().fromJson(dados, ProdutoClienteImp[].class);

                publishProgress("Processando dados de Produtos dos Clientes", "" + pc.length);

                for (ProdutoClienteImp item : pc) {
                    // Unlike the other tables, these records are written with insert rather than
                    // salvar.
                    pcDao.insert(item.toProdutoCliente());
                    step();
                }
            }

            ProdutoEstoqueDao cPe = new ProdutoEstoqueDao(this.activity);

            if (compradorNovo || completa)
                cPe.deleteAll();

            File produtosEstoque = new File(dir, "produto_estoque.txt");

            if (produtosEstoque.exists()) {
                erro = "Importando Estoque: ";
                publishProgress("Carregando dados de Estoques de Produtos");
                String dados = FileUtil.lerArquivo(produtosEstoque);
                ProdutoEstoqueImp[] prod = new Gson().fromJson(dados, ProdutoEstoqueImp[].class);

                publishProgress("Processando dados de Estoques de Produtos", "" + prod.length);

                for (ProdutoEstoqueImp item : prod) {
                    cPe.salvar(item.ToProdutoEstoque());
                    step();
                }
            }

            UnidadeDao uProd = new UnidadeDao(this.activity);

            if (compradorNovo || completa)
                uProd.deleteAll();

            File unidades = new File(dir, "produto_unidades.txt");

            if (unidades.exists()) {
                erro = "Importando Unidades: ";
                publishProgress("Carregando dados de Unidades de Produtos");
                String dados = FileUtil.lerArquivo(unidades);
                UnidadeImp[] unids = new Gson().fromJson(dados, UnidadeImp[].class);

                publishProgress("Processando dados de Unidades de Produtos", "" + unids.length);

                for (UnidadeImp item : unids) {
                    uProd.salvar(item.ToUnidade());
                    step();
                }
            }

            ClassificacaoDao clDao = new ClassificacaoDao(this.activity);
            ClassificacaoProdutoDao cpDao = new ClassificacaoProdutoDao(this.activity);

            // Classifications and product classifications are cleared together, because each
            // downloaded entry fills both tables.
            if (compradorNovo || completa) {
                clDao.deleteAll();
                cpDao.deleteAll();
            }

            File classificacoes = new File(dir, "classificacao.txt");

            if (classificacoes.exists()) {
                erro = "Importando Classificações: ";
                publishProgress("Carregando dados de Classificações de Produtos");
                String dados = FileUtil.lerArquivo(classificacoes);
                ClassificacaoImp[] cImp = new Gson().fromJson(dados, ClassificacaoImp[].class);

                publishProgress("Processando dados de Classificações de Produtos", "" + cImp.length);

                for (ClassificacaoImp item : cImp) {
                    // One imported entry yields a product classification whose nested
                    // classification is saved first, then the entry itself.
                    ClassificacaoProduto cp = item.toClassificacaoProduto();
                    clDao.salvar(cp.getClassificacao());
                    cpDao.salvar(cp);
                    step();
                }
            }

            //limpar os pedidos atuais apenas se o comprador for novo
            if (compradorNovo) {
                pedidoClienteDao.deleteAll();
                pedidoItemClienteDao.deleteAll();
            }

            // Orders for evaluation are imported only when the current buyer is allowed to send
            // orders; otherwise the file is ignored.
            if (compradorAtual.podeEnviarPedido()) {
                File pedidoAvaliacao = new File(dir, "pedido_avaliacao.txt");
                if (pedidoAvaliacao.exists()) {
                    erro = "Importando pedidos para avaliação: ";
                    publishProgress("Carregando dados de pedidos para avaliação");
                    String dados = FileUtil.lerArquivo(pedidoAvaliacao);

                    PedidoClienteImp[] pcs =
                            new Gson().fromJson(dados, PedidoClienteImp[].class);

                    publishProgress("Processando dados de pedidos para avaliação", "" + pcs.length);
                    for (PedidoClienteImp pi : pcs) {
                        // An order whose number is already stored is skipped along with its items,
                        // so locally held orders are never overwritten by the download.
                        if (!pedidoClienteDao.pedidoExiste(pi.getNumero())) {
                            // The current date number is passed into the conversion, and the
                            // converted order's items are inserted after the order itself.
                            PedidoCliente pedCli = pi.toPedidoCliente(dataAtualInt);
                            pedidoClienteDao.insert(pedCli);
                            for (PedidoItemCliente pedICli : pedCli.getArrayItens()) {
                                pedidoItemClienteDao.insert(pedICli);
                            }
                        }
                        // step() runs for skipped orders too, so the bar still reaches the count
                        // sent before the loop.
                        step();
                    }
                }
            }

            PreviaPedidoClienteDao pvDao = new PreviaPedidoClienteDao(this.activity);
            // Order previews are always cleared before import, whatever the buyer or load type.
            pvDao.deleteAll();

            File pedidoAvaliacaoPrevia = new File(dir, "previa_pedido.txt");
            if (pedidoAvaliacaoPrevia.exists()) {
                erro = "Importando prévia de pedidos para avaliação: ";
                publishProgress("Carregando dados de prévia de pedidos para avaliação");
                String dados = FileUtil.lerArquivo(pedidoAvaliacaoPrevia);

                PreviaPedidoClienteImp[] pcs =
                        new Gson().fromJson(dados, PreviaPedidoClienteImp[].class);

                publishProgress("Processando dados de prévia de pedidos para avaliação", "" + pcs.length);
                for (PreviaPedidoClienteImp pi : pcs) {
                    pvDao.insereSeNaoExiste(pi.toPreviaPedidoCliente());
                    step();
                }
            }

            JustificativaDao jDao = new JustificativaDao(this.activity);

            // Justifications follow the same clearing rule as the catalogue tables: only for a new
            // buyer or a full load.
            if (compradorNovo || completa) {
                jDao.deleteAll();
            }

            File justificativa = new File(dir, "justificativa.txt");
            if (justificativa.exists()) {
                erro = "Importando justificativas: ";
                publishProgress("Carregando dados de justificativas");
                String dados = FileUtil.lerArquivo(justificativa);

                Justificativa[] justificativas =
                        new Gson().fromJson(dados, Justificativa[].class);

                publishProgress("Processando dados de justificativas", "" + justificativas.length);
                for (Justificativa item : justificativas) {
                    jDao.salvar(item);
                    step();
                }
            }

            // Confirma ao servidor que a carga (codmov de pegarCarga) foi recebida e importada
            erro = "Confirmando carga: ";
            // Confirmation is the last step, so the server is told only after every phase has
            // finished; a refused confirmation fails the task with erro still set to "Confirmando
            // carga: ".
            if (!iu.ConfirmarCarga())
                return false;

            return true;
        } catch (Exception ex) {
            Log.e("teste", "teste", ex);
            erro += ex.toString();
            return false;
        }
    }
}
