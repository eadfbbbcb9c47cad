/*
 * Fills MainActivity's injected fields from three providers. The base-class view-model factory and
 * API service go through BaseActivity_MembersInjector, and then presenter and viewModelFactory are
 * set directly from the provider results.
 */
package ir.ralvato.insurance.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ir.ralvato.insurance.base.BaseActivity_MembersInjector;
import ir.ralvato.insurance.token.TokenApi;

public final class MainActivityInjector implements MembersInjector<MainActivity> 
{
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
	private final Provider<TokenApi> repositoryProvider;
	private final Provider<MainPresenter> presenterProvider;
	
	public MainActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TokenApi> repositoryProvider, Provider<MainPresenter> presenterProvider)
	{
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.repositoryProvider = repositoryProvider;
		this.presenterProvider = presenterProvider;
	}
	
	/**
	 * Static factory that does the same as the constructor.
	 */
	public static MembersInjector<MainActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TokenApi> repositoryProvider, Provider<MainPresenter> presenterProvider)
	{
		return new MainActivityInjector(viewModelFactoryProvider, repositoryProvider, presenterProvider);
	}
	
	@Override
	public void injectMembers(MainActivity instance)
	{
		// Injecting into null fails at once with NullPointerException.
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		
		BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
		BaseActivity_MembersInjector.injectApiService(instance, repositoryProvider);
		instance.presenter = presenterProvider.get();
		// The factory provider feeds both the base-class injection and this field.
		instance.viewModelFactory = viewModelFactoryProvider.get();
	}
}
