package mobile.br.nlcompras.sincronizacao;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mobile.br.nlcompras.R;

/**
 * Base for screens that run the sync tasks. The tasks cast their context to this class and touch
 * these public views directly, so onCreate must have run before any task starts.
 */
public abstract class SincActivity extends AppCompatActivity {

	// Layout que é responsável por exibir o progresso das operações
	// a serem executas pelas Async Task
	public LinearLayout llLoading;
	// Layout que recebe o conteudo da tela
	public LinearLayout llContent;
	// ProgressBar (BARRA de Progresso) Generica, pode ser utilizada ou não
	public ProgressBar pbLoading;
	// ImageView que recebe a animação em frame-animation do ProgressBar(BARRA de Progresso)
	// na criação
	public ImageView imgLoading;
	/**
	 * Text of the loading panel, replaced by each task in its onPreExecute.
	 */
	public TextView tvLoading;

	/**
	 * Metodo chamado ao criar a activity na memoria
	 * 
	 * Neste metodo se define os layouts e outros componentes genéricos da tela
	 * 
	 * Layout:
	 * 
	 * standart_sinc
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Seta o conteudo do layout
		setContentView(R.layout.standart_sinc);

		// Recupera os elementos comuns da tela
		llContent = findViewById(R.id.llContent);
		// These ids must exist in standart_sinc; a missing one leaves the field null and a task
		// fails as soon as it touches it.
		llLoading = findViewById(R.id.llLoading);
		// The tasks cast this view's background to AnimationDrawable, so the background set below
		// must stay a frame animation.
		imgLoading = findViewById(R.id.imgLoading);
		pbLoading = findViewById(R.id.pbLoading);
		tvLoading = findViewById(R.id.tvLoading);

		// Seta a animação no imgLoading de fundo, pra possa ser exibida
		// dependendo de como o imgLoading foi setado seu visible
		// no nesessario que seja "imgLoading.setVisibility(View.VISIBLE)"
		// para ser exibido
		imgLoading.setBackgroundResource(R.drawable.animacao);
	}

	/**
	 * Metodo para adicionar um layout em forma de View ao conteudo da tela
	 * 
	 * @param layoutRId
	 *            - Id (R.layout) do layout a ser adicionado
	 */
	@SuppressWarnings("ResourceType")
    protected void addContentView(int layoutRId) {
		// Fazer a bagaça de inflar o layout
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with llContent as parent but attachToRoot false resolves the layout's own
		// layout params for a LinearLayout; the view is then added once, explicitly.
		View vLayout = inflater.inflate(layoutRId, llContent, false);
		llContent.addView(vLayout);
	}

	/**
	 * Metodo para adicionar um layout em forma de View ao conteudo da tela
	 * 
	 * @param layout
	 *            - Layout a ser adicionado
	 */
	protected void addContentView(View layout) {
		// Replaces any params the view already had with match_parent in both directions.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		llContent.addView(layout);
	}

	/**
	 * Metodo abstrato que deve ser sobrescrito pelas subclasses para habilitar
	 * ou desabilitar os componentes da tela
	 */
	public abstract void setComponentsEnabled(boolean enabled);

}
