/*
 * Checks the two fields, then posts them to the register call on the baseURLReg() server and shows
 * the answer as a toast. Nothing is sent when a field is empty or there is no network, and the
 * progress dialog is dismissed on both answer and failure.
 */
package app.cricket.core.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnebex.guru.R;
import com.belnebex.guru.fragments.BaseFragment;

import app.cricket.model.MatchListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Register tab: a name and a mobile number sent to the registration server, whose msg is
 * shown. An empty field is refused before anything is sent.
 */
public class RegisterFragment extends BaseFragment {

    private EditText nameEdit, mobileEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        nameEdit = view.findViewById(R.id.editName);
        mobileEdit = view.findViewById(R.id.editMobile);
        view.findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        return view;
    }

    private void register() {
        // Trimmed first, so a field of only spaces counts as empty and the server gets no outer
        // spaces.
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)) {
            showToastMessage(context.getString(R.string.empty_field));
            return;
        }
        if (!isNetworkAvailable()) {
            showToastMessage(context.getString(R.string.no_internet));
            return;
        }
        showProgressDialog(context.getString(R.string.loading));
        // baseURLReg() is a separate base from the list server's baseURL().
        createApiService(baseURLReg()).register(name, mobile).enqueue(new Callback<MatchListResponse>() {
            @Override
            public void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response) {
                dismissProgressDialog();
                // A null body, as for an error status, shows api_error; otherwise the server's
                // message is shown as it is.
                showToast(context, response.body() == null ? context.getString(R.string.api_error) : response.body().message);
            }

            @Override
            public void onFailure(Call<MatchListResponse> call, Throwable t) {
                dismissProgressDialog();
                showToast(context, context.getString(R.string.api_error));
            }
        });
    }
}
