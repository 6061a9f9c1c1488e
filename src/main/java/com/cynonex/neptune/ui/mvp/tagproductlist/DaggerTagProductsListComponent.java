package com.cynonex.neptune.ui.mvp.tagproductlist;

import c.i.a.b.d.p.e_2;
import c.j.a.b.a.b_2;
import c.j.a.d.k;

import f.a.a_2;

/**
 * Builds the tag product list graph from a module and an app component, and sets the presenter on
 * TagProductsListFragment.
 */
public final class DaggerTagProductsListComponent implements TagProductsListComponent {
  public a_2<TagProductsListContract.View> tagViewProvider;
  public a_2<k> repositoryManagerProvider;
  public a_2<TagProductsListModel> tagProductsListModelProvider;
  public a_2<TagProductsListContract.Model> tagModelProvider;
  public a_2<TagProductsListPresenter> tagProductsListPresenterProvider;

  private DaggerTagProductsListComponent(TagProductsListModule module, c.j.a.b.a.a_2 appComponent) {
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built after the providers it reads. The model comes before the
   * contract model binding, and the presenter comes last because it needs both the view and model
   * providers.
   */
  private void initialize(TagProductsListModule module, c.j.a.b.a.a_2 appComponent) {
    this.tagViewProvider = d.d.a_2.b(TagProductsListModule_TagViewFactory.create(module));
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    this.tagProductsListModelProvider = d.d.a_2.b(TagProductsListModel_Factory.create(repositoryManagerProvider));
    this.tagModelProvider = d.d.a_2.b(TagProductsListModule_TagModelFactory.create(module, tagProductsListModelProvider));
    this.tagProductsListPresenterProvider = d.d.a_2.b(TagProductsListPresenter_Factory.create(tagViewProvider, tagModelProvider));
  }

  @Override
  public void inject(TagProductsListFragment fragment) {
    injectTagProductsListFragment(fragment);
  }

  private TagProductsListFragment injectTagProductsListFragment(TagProductsListFragment instance) {
    instance.mPresenter = tagProductsListPresenterProvider.get();
    return instance;
  }

  public static final class Builder {
    public TagProductsListModule tagProductsListModule;

    public c.j.a.b.a.a_2 appComponent;

    private Builder() {
    }

    public Builder appComponent(c.j.a.b.a.a_2 appComponent) {
      // Null is rejected here, at the call site, before build() is reached.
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

    /**
     * Both appComponent() and tagProductsListModule() must have been called before build.
     */
    public TagProductsListComponent build() {
      e_2.a(tagProductsListModule, TagProductsListModule.class);
      e_2.a(appComponent, c.j.a.b.a.a_2.class);
      return new DaggerTagProductsListComponent(tagProductsListModule, appComponent);
    }
  }

  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements a_2<k> {
    public final c.j.a.b.a.a_2 appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(c.j.a.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // The cast runs on every get(), so an app component that is not a b_2 fails only then, with
      // ClassCastException.
      k repositoryManager = ((b_2) appComponent).b();
      e_2.b(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
