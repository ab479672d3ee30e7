/*
 * Lifecycle order matters here: onAttach takes the host as both listeners, onCreate fills argument
 * fields, onCreateView inflates the subclass layout and binds views, onDestroyView unbinds them
 * and onDetach drops the host. Subclasses only supply getLayoutRes.
 */
package com.raldato.edumu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldato.edumu.listener.AnalyticListener;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.hannesdorfmann.fragmentargs.FragmentArgs;

/**
 * Plain screen without a presenter: fills the fragment arguments, inflates getLayoutRes() and
 * binds its views. The host activity must implement FragmentInteractionListener and
 * AnalyticListener, or onAttach throws.
 */
abstract public class BaseFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached; both
     * listeners point at the same host object.
     */
    protected FragmentInteractionListener mListener;
    protected AnalyticListener mAnalyticListener;
    protected Unbinder unbinder;

    protected abstract int getLayoutRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills argument fields from getArguments() in onCreate, so they are set before
        // onCreateView runs.
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone, while the fragment object itself may
        // live on.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof AnalyticListener) {
            mAnalyticListener = (AnalyticListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AnalyticListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mAnalyticListener = null;
    }
}
