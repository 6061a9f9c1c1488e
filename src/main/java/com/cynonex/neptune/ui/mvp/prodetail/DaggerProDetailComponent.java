/*
 * Builds the object graph for the product detail screen and hands its presenter to a
 * ProDetailFragment. The Builder gathers a ProDetailModule and an AppComponent, and initialize
 * chains factories together: the repository manager feeds the model, the module turns that model
 * into the contract type, and the view plus model feed the presenter. Nothing is constructed until
 * inject asks for the presenter, which pulls the whole chain once.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.RepositoryManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerProDetailComponent implements ProDetailComponent {
  /**
   * Every provider field except repositoryManagerProvider is wrapped in DoubleCheck, so each
   * yields one cached instance for the life of this component.
   */
  public Provider<ProDetailContract.ProDetailView> provideViewProvider;

  public Provider<RepositoryManager> repositoryManagerProvider;

  public Provider<ProDetailModel> proDetailModelProvider;

  public Provider<ProDetailContract.Model> provideModelProvider;

  public Provider<ProDetailPresenter> proDetailPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already confirmed that both arguments
   * are set.
   */
  private DaggerProDetailComponent(ProDetailModule proDetailModuleParam, AppComponent appComponentParam) {

    initialize(proDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps must run in this order because each factory captures the provider fields assigned
   * before it; if the presenter factory were created earlier, it would capture a null
   * provideModelProvider.
   */
  private void initialize(final ProDetailModule proDetailModuleParam, final AppComponent appComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(ProDetailModule_ProvideViewFactory.create(proDetailModuleParam));
    // This provider is not cached and asks the AppComponent on each get, but it is only read
    // through the cached model provider, so in practice it is called at most once per component.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.proDetailModelProvider = DoubleCheck.provider(ProDetailModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider = DoubleCheck.provider(ProDetailModule_ProvideModelFactory.create(proDetailModuleParam, proDetailModelProvider));
    this.proDetailPresenterProvider = DoubleCheck.provider(ProDetailPresenter_Factory.create(provideViewProvider, provideModelProvider));
  }

  @Override
  public void inject(ProDetailFragment proDetailFragment) {
    injectProDetailFragment(proDetailFragment);
  }

  private ProDetailFragment injectProDetailFragment(ProDetailFragment instance) {
    instance.mPresenter = proDetailPresenterProvider.get();
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public ProDetailModule proDetailModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException instead of being caught later in
      // build.
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder proDetailModule(ProDetailModule proDetailModule) {
      if (proDetailModule == null) {
        throw new NullPointerException();
      }
      this.proDetailModule = proDetailModule;
      return this;
    }

    public ProDetailComponent build() {
      // If either setter was never called, build throws at this point before any factory is
      // created.
      Preconditions.checkBuilderRequirement(proDetailModule, ProDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProDetailComponent(proDetailModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() into a Provider so that ProDetailModel_Factory can
   * take it like any other dependency.
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<RepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      // The repository manager must be a RepositoryManager. Otherwise this
      // cast throws ClassCastException on the first get(), not in build().
      return Preconditions.checkNotNull((RepositoryManager) appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
