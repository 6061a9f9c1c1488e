package com.cynonex.neptune.ui.mvp.downloadpro;

import c.i.a.b.d.p.e_2;
import c.j.a.b.a.b_2;
import c.j.a.d.k;

import f.a.a_2;

/**
 * Wires DownloadListFragment to its presenter from a DownLoadModule and an app component.
 * Instances come only from Builder, since the constructor is private.
 */
public final class DaggerDownLoadComponent implements DownLoadComponent {
  public a_2<DownLoadListContract.DownLoadlistView> provideViewProvider;

  public a_2<k> repositoryManagerProvider;

  public a_2<DownloadListModel> downloadListModelProvider;

  public a_2<DownLoadListContract.Model> provideModelProvider;

  public a_2<DownLoadListPresenter> downLoadListPresenterProvider;

  private DaggerDownLoadComponent(DownLoadModule downLoadModule, c.j.a.b.a.a_2 appComponent) {
    initialize(downLoadModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory reads providers assigned by earlier lines, so moving a line up
   * passes a still-null field. The presenter needs the view and model providers, the model needs
   * the list-model provider, and that needs the repository manager.
   */
  private void initialize(DownLoadModule downLoadModule, c.j.a.b.a.a_2 appComponent) {
    this.provideViewProvider =
        d.d.a_2.b(DownLoadModule_ProvideViewFactory.create(downLoadModule));
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    this.downloadListModelProvider =
        d.d.a_2.b(DownloadListModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider =
        d.d.a_2.b(
            DownLoadModule_ProvideModelFactory.create(
                downLoadModule, downloadListModelProvider));
    this.downLoadListPresenterProvider =
        d.d.a_2.b(
            DownLoadListPresenter_Factory.create(
                provideViewProvider, provideModelProvider));
  }

  @Override
  public void inject(DownloadListFragment downloadListFragment) {
    injectDownloadListFragment(downloadListFragment);
  }

  private DownloadListFragment injectDownloadListFragment(
      DownloadListFragment instance) {
    // Overwrites any presenter already set on the fragment.
    instance.mPresenter = downLoadListPresenterProvider.get();
    return instance;
  }

  public static final class Builder {
    public DownLoadModule downLoadModule;

    public c.j.a.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * The setters reject null with NullPointerException, so a null here only means a setter was
     * never called.
     */
    public DownLoadComponent build() {
      e_2.a(downLoadModule, DownLoadModule.class);
      e_2.a(appComponent, c.j.a.b.a.a_2.class);
      return new DaggerDownLoadComponent(downLoadModule, appComponent);
    }

    public Builder downLoadModule(DownLoadModule downLoadModule) {
      if (downLoadModule == null) {
        throw new NullPointerException();
      }
      this.downLoadModule = downLoadModule;
      return this;
    }

    public Builder appComponent(c.j.a.b.a.a_2 appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }
  }

  public static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements a_2<k> {
    public final c.j.a.b.a.a_2 appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(c.j.a.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // appComponent must also implement b_2, or this cast throws ClassCastException. The
      // component is asked again on every get().
      k repositoryManager = ((b_2) appComponent).b();
      e_2.b(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
