/*
 * Edits either one evaluated order item or every order grouped under one product, then saves
 * through PedidoItemClienteDao. The "porproduto" extra picks the mode. Grouped mode reads a
 * PedidoProdutoAgrupado and hides the order number and quantity, while single mode reads a
 * PedidoItemCliente plus its list index and allows the quantity to be changed. Both modes load the
 * first comprador, show the stock for the empresa, and fill the classification spinner from the
 * current produto. Tapping the product opens ProdutoActivity for a new choice, and saving writes
 * the product and classification back and returns RESULT_OK.
 */
package mobile.br.nlcompras.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.model.Classificacao;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.Empresa;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.model.PedidoItemCliente.StatusItemPedidoCliente;
import mobile.br.nlcompras.model.PedidoProdutoAgrupado;
import mobile.br.nlcompras.model.Produto;
import mobile.br.nlcompras.model.ProdutoEstoque;

public class EditarPedidoAvaliado extends AppCompatActivity implements
        OnClickListener {
    private EditText edtQtde, edtQtdeEstoque;
    private Button btnCancelar, btnEnvioPost;
    private Spinner spClassificacao;
    private TextView tvEmpresa, tvPedido, tvProduto, tvEstoque, tvLabelQtde;
    private Empresa empresa;
    private Produto produto;
    /**
     * Used only to preselect the spinner; the value that is saved comes from the spinner's
     * selection.
     */
    private Classificacao classificacao;
    private Comprador comprador;
    private PedidoItemCliente item;
    private PedidoProdutoAgrupado pedidoProduto;
    /**
     * -1 when the caller passed no index; it is only sent back in the single-mode result.
     */
    private int index;
    private boolean porProduto = false;
    private ProdutoEstoque prodEstoque;

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * activity is started. On RESULT_OK, the returned produto replaces the one on whichever object
     * this mode edits, and the spinner and stock are rebuilt for it.
     */
    private ActivityResultLauncher<Intent> selecionarProduto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Requires ProdutoActivity to return data holding a "produto" extra
                        // whenever it reports RESULT_OK.
                        produto = result.getData().getParcelableExtra("produto");

                        tvProduto.setText(produto.toString());
                        if (porProduto)
                            pedidoProduto.setProduto(produto);
                        else
                            item.setProduto(produto);
                        preencherClassificacao();
                        prencherEstoque();
                    }
                }
            });

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editar_pedido_avaliado);

		edtQtde = findViewById(R.id.edtQtde);
        edtQtdeEstoque = findViewById(R.id.edtQtdeEstoque);
		btnCancelar = findViewById(R.id.btnCancelar);
		btnEnvioPost = findViewById(R.id.btnEnvioPost);
		tvPedido = findViewById(R.id.tvPedido);
		tvProduto = findViewById(R.id.tvProduto);
        tvEstoque = findViewById(R.id.tvEstoque);
		tvEmpresa = findViewById(R.id.tvEmpresa);
		tvLabelQtde = findViewById(R.id.tvLabelQtde);
		spClassificacao = findViewById(R.id.spClassificacao);

        // TYPE_NULL keeps the soft keyboard from opening, so the stock field only displays a
        // value.
        edtQtdeEstoque.setInputType(InputType.TYPE_NULL);

		porProduto = getIntent().getBooleanExtra("porproduto", false);

		if (porProduto) {
			this.pedidoProduto = getIntent().getParcelableExtra("pedido");

			// The return stops onCreate so nothing below touches the missing order; the activity
			// finishes only when OK is pressed.
			if (pedidoProduto == null) {
				new AlertDialog.Builder(EditarPedidoAvaliado.this).setTitle(
						R.string.atencao)
						.setMessage("Falha ao carregar os dados do pedido")
						.setNeutralButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										EditarPedidoAvaliado.this.finish();

									}
								}).show();
				return;
			}
			this.empresa = pedidoProduto.getEmpresa();
			this.classificacao = pedidoProduto.getClassificacao();
			try {

				CompradorDao compradorDao = new CompradorDao(this);
				ArrayList<Comprador> lista = compradorDao.getAll();

				// Takes the first stored comprador. An empty list throws
				// IndexOutOfBoundsException, which shows the comprador error dialog. The catch
				// does not return, so setup continues with comprador unset.
				this.comprador = lista.get(0);

			} catch (Exception e) {
				Log.e("Simples", "carregar pedido avaliacao", e);

				new AlertDialog.Builder(EditarPedidoAvaliado.this)
						.setTitle(R.string.atencao)
						.setMessage(R.string.msg_erro_comprador)
						.setNeutralButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										EditarPedidoAvaliado.this.finish();

									}
								}).show();
			}
            this.produto = pedidoProduto.getProduto();
            //Se for por produto, remover qtd pedida e exibição de pedido
			tvPedido.setVisibility(View.GONE);
            edtQtde.setVisibility(View.INVISIBLE);
            tvLabelQtde.setVisibility(View.INVISIBLE);
		} else {
			this.item = getIntent().getParcelableExtra("pedido_item");
			this.index = getIntent().getIntExtra("index", -1);

			if (this.item == null) {
                new AlertDialog.Builder(EditarPedidoAvaliado.this)
                        .setTitle(R.string.atencao)
                        .setMessage("Falha ao carregar os dados do pedido")
                        .setNeutralButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        EditarPedidoAvaliado.this.finish();
                                    }
                                }).show();
                return;
            }

			this.empresa = item.getPedidoCliente().getEmpresa();
			this.classificacao = item.getClassificacao();

			try {
                CompradorDao compradorDao = new CompradorDao(this);
                ArrayList<Comprador> lista = compradorDao.getAll();

                comprador = lista.get(0);

                // Only a comprador whose nivel is 3 gets the stock label and field made visible;
                // for all others they keep the visibility set in the layout.
                if (comprador.getNivel() == 3) {
                    tvEstoque.setVisibility(View.VISIBLE);
                    edtQtdeEstoque.setVisibility(View.VISIBLE);
                }

			} catch (Exception e) {
				Log.e("Simples", "carregar pedido avaliacao", e);

				new AlertDialog.Builder(EditarPedidoAvaliado.this)
						.setTitle(R.string.atencao)
						.setMessage(R.string.msg_erro_comprador)
						.setNeutralButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										EditarPedidoAvaliado.this.finish();

									}
								}).show();
			}
			this.produto = item.getProduto();
        	// String concatenation formats the quantity with Java's default number formatting.
        	edtQtde.setText(""+item.getQuantidade());
            tvPedido.setText("" + item.getPedidoCliente().getNumero());
		}

        // Requires both produto and empresa, which each branch above sets before reaching here.
        prencherEstoque();
        tvEmpresa.setText(empresa.toString());

		btnEnvioPost.setOnClickListener(this);
		btnCancelar.setOnClickListener(this);


		tvProduto.setText(produto.toString());

        preencherClassificacao();

        tvProduto.setOnClickListener(this);
	}

    /**
     * Scans every stock entry of produto and keeps the quantity of the entry whose empresa id
     * matches. If several match, the last one wins, and if none match, 0.0 is shown. For example,
     * entries for empresa 1 (12.0) and empresa 2 (4.5) with empresa id 2 show "4.5".
     */
    private void prencherEstoque() {
        double estoque = 0;

        for (ProdutoEstoque pe : produto.getArrayEstoque()) {
            if (pe.getEmpresa().getId() == empresa.getId())
                estoque = pe.getQuantidade();
        }

        edtQtdeEstoque.setText("" + estoque);
    }

    /**
     * Rebuilds the spinner from produto's classifications and selects the entry whose id equals
     * classificacao's, staying at position 0 when none matches. For example, with ids 3, 7 and 9
     * and a classificacao id of 7, position 1 is selected.
     */
    private void preencherClassificacao() {
        ArrayAdapter<Classificacao> adapterC = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item,
                produto.getArrayClassificacoes());
        adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spClassificacao.setAdapter(adapterC);
        // Pre seleciona item anterior do pedido
        spClassificacao.setSelection(0);
        for (int i = 0; i < spClassificacao.getCount(); i++) {
            if (((Classificacao) spClassificacao.getItemAtPosition(i)).getId() == classificacao
                    .getId()) {
                spClassificacao.setSelection(i);
                break;
            }
        }
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancelar:
			finish();
			break;

		case R.id.btnEnvioPost:
			salvar();
			break;
        case R.id.tvProduto:
            alterarProduto();
            break;
		}
	}

    private void alterarProduto() {
        Intent i = new Intent(this, ProdutoActivity.class);

        // Grouped mode has no single order, so no cliente is passed to ProdutoActivity.
        if (!porProduto)
            i.putExtra("cliente", item.getPedidoCliente().getCliente());

        i.putExtra("selecionar", true);

        selecionarProduto.launch(i);
    }

    /**
     * Both buttons are disabled during the save. The finally block re-enables them on every exit,
     * including the early return on an unparsable quantity and after finish.
     */
    private void salvar() {
		try {
			btnCancelar.setEnabled(false);
			btnEnvioPost.setEnabled(false);

			if (porProduto) {
                try {
                    PedidoItemClienteDao pdao = new PedidoItemClienteDao(this);

                    // Every order in the group gets the same produto and is updated in turn. An
                    // exception partway through leaves the earlier orders already updated and
                    // shows the save error.
                    for (PedidoItemCliente p : pedidoProduto.getPedidos()) {
                        p.setProduto(pedidoProduto.getProduto());
                        // With an empty spinner, each order keeps its current classification.
                        if (spClassificacao.getCount() > 0)
                            p.setClassificacao((Classificacao) spClassificacao.getSelectedItem());
                        pdao.update(p);
                    }

                    // No data is returned in grouped mode; only the result code signals the save.
                    setResult(RESULT_OK);
                    finish();

                } catch (Exception e) {
                    Log.e("Simples", "salvar pedido", e);

                    new AlertDialog.Builder(EditarPedidoAvaliado.this)
                            .setTitle(R.string.atencao)
                            .setMessage(R.string.msg_erro_salvar_pedido)
                            .setNeutralButton(R.string.ok, null).show();
                }
            } else {
                // Blank input sets the field error without saving, and non-numeric input fails
                // parseDouble and sets the same error. For example, "2.5" saves 2.5, while "2,5"
                // is rejected.
                if (!edtQtde.getText().toString().equals("")) {
                    double qtde;
                    try {
                        qtde = Double.parseDouble(edtQtde.getText().toString());
                    } catch (NumberFormatException e) {
                        edtQtde.setError("Informe a quantidade");
                        return;
                    }

                    try {
                        PedidoItemClienteDao pdao = new PedidoItemClienteDao(this);

                        // A save in single mode always marks the item ACEITO, whatever its earlier
                        // status was.
                        item.setStatus(StatusItemPedidoCliente.ACEITO);
                        item.setQuantidade(qtde);
                        if (spClassificacao.getCount() > 0)
                            item.setClassificacao((Classificacao) spClassificacao.getSelectedItem());
                        pdao.update(item);

                        // Returns the edited item together with its index, so the caller receives
                        // the updated item and its position.
                        Intent i = new Intent();
                        i.putExtra("pedido_item", item);
                        i.putExtra("index", index);
                        setResult(RESULT_OK, i);
                        finish();

                    } catch (Exception e) {
                        Log.e("Simples", "salvar pedido", e);

                        new AlertDialog.Builder(EditarPedidoAvaliado.this)
                                .setTitle(R.string.atencao)
                                .setMessage(R.string.msg_erro_salvar_pedido)
                                .setNeutralButton(R.string.ok, null).show();
                    }
                } else {
                    edtQtde.setError("Informe a quantidade");
                }
            }
		} finally {
			btnCancelar.setEnabled(true);
			btnEnvioPost.setEnabled(true);
		}
	}
}
