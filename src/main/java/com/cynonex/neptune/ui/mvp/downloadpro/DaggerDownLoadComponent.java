/*
 * Wires the download-list screen's object graph. A DownLoadModule and an AppComponent set through
 * the Builder feed a chain of providers that initialize builds once. The view comes from the
 * module and the repository manager from the app component. The list model is built from that
 * manager, the contract model comes from the module, and the presenter is built from the view and
 * the contract model. Every provider except the repository one is wrapped in DoubleCheck, so one
 * component instance returns the same view, model and presenter each time, and inject hands that
 * presenter to the fragment.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DaggerDownLoadComponent implements DownLoadComponent {
  public Provider<DownLoadListContract.DownLoadlistView> provideViewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<DownloadListModel> downloadListModelProvider;

  public Provider<DownLoadListContract.Model> provideModelProvider;

  public Provider<DownLoadListPresenter> downLoadListPresenterProvider;

  private DaggerDownLoadComponent(DownLoadModule downLoadModule, AppComponent appComponent) {
    initialize(downLoadModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory keeps a reference to the providers it is given, so every
   * field must be assigned before a later line passes it on. Moving the presenter line above the
   * model lines would hand the factory null providers.
   */
  private void initialize(DownLoadModule downLoadModule, AppComponent appComponent) {
    this.provideViewProvider =
        DoubleCheck.provider(DownLoadModule_ProvideViewFactory.create(downLoadModule));
    // This provider is not wrapped in DoubleCheck, so whether the same manager comes back each
    // time is up to the app component.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    this.downloadListModelProvider =
        DoubleCheck.provider(DownloadListModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider =
        DoubleCheck.provider(
            DownLoadModule_ProvideModelFactory.create(
                downLoadModule, downloadListModelProvider));
    this.downLoadListPresenterProvider =
        DoubleCheck.provider(
            DownLoadListPresenter_Factory.create(
                provideViewProvider, provideModelProvider));
  }

  @Override
  public void inject(DownloadListFragment downloadListFragment) {
    injectDownloadListFragment(downloadListFragment);
  }

  private DownloadListFragment injectDownloadListFragment(
      DownloadListFragment instance) {
    // The presenter provider is cached, so two fragments injected by one component share a single
    // presenter.
    instance.mPresenter = downLoadListPresenterProvider.get();
    return instance;
  }

  public static final class Builder {
    public DownLoadModule downLoadModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the app component must have been set before build;
     * checkBuilderRequirement fails if either is missing.
     */
    public DownLoadComponent build() {
      Preconditions.checkBuilderRequirement(downLoadModule, DownLoadModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDownLoadComponent(downLoadModule, appComponent);
    }

    public Builder downLoadModule(DownLoadModule downLoadModule) {
      if (downLoadModule == null) {
        throw new NullPointerException();
      }
      this.downLoadModule = downLoadModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider interface, so that the model factory
   * can take it.
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The component is asked again on every get().
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
