/*
 * Builds the object graph for the tag product list screen and injects its presenter into the
 * fragment. The builder needs both a TagProductsListModule and an AppComponent. initialize()
 * chains the providers: the view comes from the module and the repository manager from the app
 * component. The model wraps that manager, the module exposes the model as the contract type, and
 * the presenter takes the view and the contract model. All providers except the repository manager
 * adapter are wrapped in DoubleCheck, so each yields one cached instance per component.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DaggerTagProductsListComponent implements TagProductsListComponent {
  public Provider<TagProductsListContract.View> tagViewProvider;
  public Provider<IRepositoryManager> repositoryManagerProvider;
  public Provider<TagProductsListModel> tagProductsListModelProvider;
  public Provider<TagProductsListContract.Model> tagModelProvider;
  public Provider<TagProductsListPresenter> tagProductsListPresenterProvider;

  private DaggerTagProductsListComponent(TagProductsListModule module, AppComponent appComponent) {
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call stores the providers passed to it, so a provider must be
   * assigned before the factory that uses it is built.
   */
  private void initialize(TagProductsListModule module, AppComponent appComponent) {
    this.tagViewProvider = DoubleCheck.provider(TagProductsListModule_TagViewFactory.create(module));
    // Not wrapped in DoubleCheck, so each get() asks the app component again.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    this.tagProductsListModelProvider = DoubleCheck.provider(TagProductsListModel_Factory.create(repositoryManagerProvider));
    this.tagModelProvider = DoubleCheck.provider(TagProductsListModule_TagModelFactory.create(module, tagProductsListModelProvider));
    this.tagProductsListPresenterProvider = DoubleCheck.provider(TagProductsListPresenter_Factory.create(tagViewProvider, tagModelProvider));
  }

  @Override
  public void inject(TagProductsListFragment fragment) {
    injectTagProductsListFragment(fragment);
  }

  private TagProductsListFragment injectTagProductsListFragment(TagProductsListFragment instance) {
    // The presenter provider caches its instance, so repeated injections through one component
    // receive the same presenter.
    instance.mPresenter = tagProductsListPresenterProvider.get();
    return instance;
  }

  public static final class Builder {
    public TagProductsListModule tagProductsListModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder tagProductsListModule(TagProductsListModule tagProductsListModule) {
      if (tagProductsListModule == null) {
        throw new NullPointerException();
      }
      this.tagProductsListModule = tagProductsListModule;
      return this;
    }

    public TagProductsListComponent build() {
      // Both are checked here even though the setters refuse null, because a setter may never have
      // been called.
      Preconditions.checkBuilderRequirement(tagProductsListModule, TagProductsListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTagProductsListComponent(tagProductsListModule, appComponent);
    }
  }

  /**
   * Adapts the app component's repositoryManager() method to a Provider and fails with a
   * NullPointerException if that method returns null.
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
