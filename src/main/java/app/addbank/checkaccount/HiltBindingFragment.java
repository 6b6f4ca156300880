/*
 * Base bottom sheet that hooks a fragment into Hilt. It wraps the host context so that getContext
 * and layout inflation carry the fragment's component, creates that component lazily on first
 * request, and performs member injection once when attached. Injection casts the component to
 * BankSelectionListener and this instance to ConfirmBankFragment, so a subclass of any other type
 * fails the cast at attach.
 */
package app.addbank.checkaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.BaseBottomSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<B extends ViewBinding> extends BaseBottomSheet<B> implements GeneratedComponentManager{
	public ContextWrapper contextWrapper;
	public boolean injected;
	public final Object componentLock;
	public volatile FragmentComponentManager componentManager;
	
	public HiltBindingFragment(){
		componentLock=new Object();
		injected=false;
	}
	
	public final void initContextWrapper(){
		if(contextWrapper==null){
			Context context=super.getContext();
			contextWrapper=FragmentComponentManager.createContextWrapper(context, this);
		}
	}
	
	// Injects this fragment through its component only once.
	public void inject(){
		if(!injected){
			// The flag is set before injecting, so whichever onAttach callback runs second does
			// not inject again.
			injected=true;
			((BankSelectionListener)generatedComponent()).onConfirmed((ConfirmBankFragment)this);
		}
	}
	
	@Override
	public final Object generatedComponent(){
		if(componentManager==null){
			synchronized(componentLock){
				// Checked again under the lock so that two threads racing here cannot both create
				// a manager; the volatile field makes the finished manager visible to other
				// threads.
				if(componentManager==null){
					componentManager=new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	@Override
	public Context getContext(){
		// Before attach there is no base context, so callers get null instead of a wrapper built
		// around nothing.
		if(super.getContext()==null && contextWrapper==null){
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		initContextWrapper();
		inject();
	}
	
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
		LayoutInflater onGetLayoutInflater=super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}
	
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		ContextWrapper contextWrapper=this.contextWrapper;
		// Throws unless any wrapper already held belongs to the activity passed in, because a
		// wrapper kept from an earlier attach would still point at the old activity.
		Preconditions.checkState(contextWrapper==null || FragmentComponentManager.findActivity(contextWrapper)==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		inject();
	}
}
