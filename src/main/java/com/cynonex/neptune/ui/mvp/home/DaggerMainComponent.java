/*
 * Wires the home screen's objects together and injects them into a HomeFragment. Builder collects
 * a MainModule and an AppComponent, and build() checks that both were set. The constructor then
 * turns them into a chain of providers in initialize(). Most providers are wrapped in DoubleCheck,
 * so each component instance creates its presenter, model, view, product list and layout manager
 * once and reuses them. inject() pulls from those providers and writes four fields on the
 * fragment.
 */
package com.cynonex.neptune.ui.mvp.home;

import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import com.cynonex.neptune.adapter.HomeAdapter;
import com.cynonex.neptune.bean.TagProductItemBean;
import com.cynonex.neptune.widget.WrapContentLinearLayoutManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainComponent implements MainComponent {
  public Provider<HomeModel> homeModelProvider;

  public Provider<HomeContract.HomeView> provideMainViewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<HomeContract.Model> provideModelProvider;

  public Provider<HomePresenter> homePresenterProvider;

  public Provider<List<TagProductItemBean>> provideProductListProvider;

  public Provider<WrapContentLinearLayoutManager> provideLineaProvider;

  private DaggerMainComponent(MainModule mainModuleParam, AppComponent appComponentParam) {
    initialize(mainModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new adapter on every call but hands it the cached product list, so the adapter and
  // the fragment's dataBeanList field receive the same list object.
  private HomeAdapter getHomeAdapter() {
    return new HomeAdapter(provideProductListProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainModule mainModuleParam, final AppComponent appComponentParam) {
    // Order matters: a provider must exist before any factory that takes it is created. So the
    // repository manager comes before HomeModel, HomeModel before the Model binding, and the view
    // and Model before the presenter.
    this.provideMainViewProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(mainModuleParam));
    // Not wrapped in DoubleCheck, so each get() asks the AppComponent again; here it is read only
    // through the cached homeModelProvider, so once per component.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider = DoubleCheck.provider(MainModule_ProvideModelFactory.create(mainModuleParam, homeModelProvider));
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(provideMainViewProvider, provideModelProvider));
    this.provideProductListProvider = DoubleCheck.provider(MainModule_ProvideProductListFactory.create(mainModuleParam));
    this.provideLineaProvider = DoubleCheck.provider(MainModule_ProvideLineaFactory.create(mainModuleParam));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Repeated inject calls on one component reuse the same presenter, list and layout manager,
    // while each call gets a new HomeAdapter.
    instance.mPresenter = homePresenterProvider.get();
    HomeFragment_MembersInjector.injectMHomeAdapter(instance, getHomeAdapter());
    HomeFragment_MembersInjector.injectDataBeanList(instance, provideProductListProvider.get());
    HomeFragment_MembersInjector.injectLinage(instance, provideLineaProvider.get());
    return instance;
  }

  public static final class Builder {
    public MainModule mainModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once, so a null argument fails here rather than later in build().
     */
    public Builder mainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException();
      }
      this.mainModule = mainModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called, because both dependencies
     * are required.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(mainModule, appComponent);
    }
  }

  // Adapts AppComponent.repositoryManager() to a Provider.
  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      // A null from the AppComponent throws NullPointerException with this message, so HomeModel
      // never receives a null repository manager.
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
