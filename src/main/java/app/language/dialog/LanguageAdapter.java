/*
 * Binds the language names to radio-button rows and turns a row click into a language change on
 * the owning LanguageDialogFragment. The fragment's selectedIndex is the only record of which row
 * is checked. Each bind compares the row's position with it, and a click stores the new index,
 * rebinds every row and then calls changeLanguage with the code mapped from that index. The
 * fragment's isDownloading flag is set here before that call, and while it is true, further clicks
 * are blocked.
 */
package app.language.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.texttospeech.speechlab.R;

public class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * The row order must match the index-to-code switch in onClick and the code-to-index switch in
     * LanguageDialogFragment.onCreateDialog.
     */
    public final String[] languages;
    public final LanguageDialogFragment fragment;

    public LanguageAdapter(LanguageDialogFragment fragment, String[] languages) {

        super();
        this.fragment = fragment;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Because the adapter uses the raw Adapter type, holders arrive untyped;
        // onCreateViewHolder only makes LanguageViewHolder, so this cast holds.
        final LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        languageHolder.radioButton.setText(languages[position]);

        // Checked state is set on both branches because a recycled row keeps the state of the row
        // it showed before.
        if (position == fragment.selectedIndex) {
            languageHolder.radioButton.setChecked(true);
        } else {
            languageHolder.radioButton.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout attributes on the row's root are not applied against the
        // RecyclerView.
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, null);
        return new LanguageViewHolder(view);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RadioButton radioButton;

        public LanguageViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click has already checked the button by the time this runs, so while a download is
            // in progress the button is unchecked again and nothing else happens.
            if(fragment.isDownloading){
                ((RadioButton) view).setChecked(false);
                return;
            }
            // The position is NO_POSITION when the holder is no longer bound to a valid item, and
            // the click is then ignored.
            int clickedPos = getAdapterPosition();
            if (clickedPos != RecyclerView.NO_POSITION) {
                // Set before changeLanguage. In this code it is cleared only by
                // SplitInstallFailureListener and the failed or cancelled state path.
                fragment.isDownloading = true;
                fragment.selectedIndex = clickedPos;
                // refresh the rows so only the chosen language stays checked
                LanguageAdapter.this.notifyDataSetChanged();
                // Index to code: 0 and any index past 17 give DF, the device-language choice. For
                // example, index 3 gives de and index 16 gives zh-rCN.
                switch (fragment.selectedIndex){
                    case 0:
                        fragment.changeLanguage(fragment,"DF",true);
                        break;
                    case 1:
                        fragment.changeLanguage(fragment,"en",true);
                        break;
                    case 2:
                        fragment.changeLanguage(fragment,"ar",true);
                        break;
                    case 3:
                        fragment.changeLanguage(fragment,"de",true);
                        break;
                    case 4:
                        fragment.changeLanguage(fragment,"es",true);
                        break;
                    case 5:
                        fragment.changeLanguage(fragment,"fr",true);
                        break;
                    case 6:
                        fragment.changeLanguage(fragment,"hi",true);
                        break;
                    case 7:
                        fragment.changeLanguage(fragment,"in",true);
                        break;
                    case 8:
                        fragment.changeLanguage(fragment,"it",true);
                        break;
                    case 9:
                        fragment.changeLanguage(fragment,"ja",true);
                        break;
                    case 10:
                        fragment.changeLanguage(fragment,"ko",true);
                        break;
                    case 11:
                        fragment.changeLanguage(fragment,"pt",true);
                        break;
                    case 12:
                        fragment.changeLanguage(fragment,"ru",true);
                        break;
                    case 13:
                        fragment.changeLanguage(fragment,"th",true);
                        break;
                    case 14:
                        fragment.changeLanguage(fragment,"tr",true);
                        break;
                    case 15:
                        fragment.changeLanguage(fragment,"vi",true);
                        break;
                    case 16:
                        fragment.changeLanguage(fragment,"zh-rCN",true);
                        break;
                    case 17:
                        fragment.changeLanguage(fragment,"zh-rTW",true);
                        break;
                    default:
                        fragment.changeLanguage(fragment,"DF",true);
                        break;
                }
            }
        }
    }
}
