/*
 * Wires the declar screen's dependencies and injects a presenter into DeclarActivity. The Builder
 * takes a DeclarModule and the AppComponent, both required. initialize then creates the providers
 * in dependency order, from the view and repository manager up to the presenter. Each provider
 * except the repository manager one is wrapped in DoubleCheck, so it builds its object once and
 * hands back that same instance for the life of the component.
 */
package com.cynonex.neptune.ui.mvp.declar;

import dagger.internal.Preconditions;

import com.cynonex.neptune.ui.activity.DeclarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerDeclarComponent implements DeclarComponent {
  public Provider<DeclarContract.View> proViewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<DeclarModel> declarModelProvider;

  public Provider<DeclarContract.Model> proModelProvider;

  public Provider<DeclarPresenter> declarPresenterProvider;

  private DaggerDeclarComponent(DeclarModule declarModuleParam, AppComponent appComponentParam) {
    initialize(declarModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DeclarModule declarModuleParam, final AppComponent appComponentParam) {
    // Order matters: each provider is built from ones assigned on earlier lines, so moving a line
    // would hand a still-null field to a factory.
    this.proViewProvider = DoubleCheck.provider(DeclarModule_ProViewFactory.create(declarModuleParam));
    // Not wrapped in DoubleCheck, so each get() asks the AppComponent again.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.declarModelProvider = DoubleCheck.provider(DeclarModel_Factory.create(repositoryManagerProvider));
    this.proModelProvider = DoubleCheck.provider(DeclarModule_ProModelFactory.create(declarModuleParam, declarModelProvider));
    this.declarPresenterProvider = DoubleCheck.provider(DeclarPresenter_Factory.create(proViewProvider, proModelProvider));
  }

  @Override
  public void inject(DeclarActivity declarActivity) {
    injectDeclarActivity(declarActivity);
  }

  private DeclarActivity injectDeclarActivity(DeclarActivity instance) {
    // Because the presenter provider is DoubleCheck-wrapped, every activity injected by this
    // component receives the same DeclarPresenter.
    instance.mPresenter = declarPresenterProvider.get();
    return instance;
  }

  public static final class Builder {
    public DeclarModule declarModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder declarModule(DeclarModule declarModule) {
      if (declarModule == null) {
        // Null is rejected at once instead of at build().
        throw new NullPointerException();
      }
      this.declarModule = declarModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }

    public DeclarComponent build() {
      // build() fails if either setter was never called.
      Preconditions.checkBuilderRequirement(declarModule, DeclarModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDeclarComponent(declarModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager() method to a Provider for DeclarModel_Factory.
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      // A null repository manager throws NullPointerException with this message instead of
      // reaching the model.
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
