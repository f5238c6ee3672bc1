/*
 * Inflates the artist search form and listens on its search button. On a click, it either flags
 * the empty input field or starts TuneByArtistActivity with the typed text in the extra
 * artistname.
 */
package com.free.mp3.ringtones.download.TuneSections;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.free.mp3.ringtones.download.BaseFragment;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.activity.TuneByArtistActivity;

/**
 * The "Tune By Artist" tab: the artist name typed here opens TuneByArtistActivity, which lists
 * that artist's tunes.
 */
public final class TuneByArtistFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both views are set in onCreateView, which also attaches the click listener, so they are
     * assigned before onClick can run.
     */
    EditText artistInput;
    Button searchButton;

    public TuneByArtistFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tune_by_artist, container, false);
        artistInput = (EditText) rootView.findViewById(R.id.edt_artistname);
        searchButton = (Button) rootView.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The fragment listens only on searchButton; the identity check still keeps any other view
        // from starting a search.
        if (v == searchButton) {
            // length() counts characters, so a name made only of spaces passes this check and is
            // sent as typed.
            if (artistInput.length() == 0) {
                artistInput.requestFocus();
                // Focus moves to the field first so that the error popup appears beside it; the
                // message is rendered from HTML in red.
                artistInput.setError(Html
                        .fromHtml("<font color='red'>Please enter artist name</font>"));
            } else {
                Intent intent = new Intent(getActivity(), TuneByArtistActivity.class);
                // The text is passed untrimmed under the extra key artistname.
                intent.putExtra("artistname", artistInput.getText().toString());
                startActivity(intent);
            }
        }
    }
}
