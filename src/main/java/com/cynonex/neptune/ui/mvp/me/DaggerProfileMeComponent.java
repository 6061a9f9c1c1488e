/*
 * Builds the object graph for the profile screen and fills a ProfileMeFragment's presenter. The
 * builder takes a ProfileMeModule, which supplies the view, and an AppComponent, which supplies
 * the RepositoryManager. initialize then chains the providers: repository manager to ProMeModel to
 * the Model binding, and view plus Model to ProfileMePresenter. Every provider except the
 * repository-manager adapter is wrapped in DoubleCheck, so one component hands out a single
 * instance of each for its lifetime.
 */
package com.cynonex.neptune.ui.mvp.me;

import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.RepositoryManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerProfileMeComponent implements ProfileMeComponent {

    public Provider<ProMeModel> proMeModelProvider;
    public Provider<ProfileMeContract.Model> proModelProvider;
    public Provider<ProfileMeContract.ProfileView> proViewProvider;
    public Provider<ProfileMePresenter> profileMePresenterProvider;
    public Provider<RepositoryManager> repositoryManagerProvider;

    private DaggerProfileMeComponent(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order matters because each factory captures the provider field as it stands
     * when created. A provider must be set before the line that passes it on, or a later get()
     * would hit a null provider.
     */
    private void initialize(final Builder builder){
        this.proViewProvider = DoubleCheck.provider(ProfileMeModule_ProViewFactory.create(builder.profileMeModule));
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.proMeModelProvider = DoubleCheck.provider(ProMeModel_Factory.create(this.repositoryManagerProvider));
        this.proModelProvider = DoubleCheck.provider(ProfileMeModule_ProModelFactory.create(builder.profileMeModule, this.proMeModelProvider));
        this.profileMePresenterProvider = DoubleCheck.provider(ProfileMePresenter_Factory.create(this.proViewProvider, this.proModelProvider));
    }

    @Override
    public void inject(ProfileMeFragment profileMeFragment) {
        injectProfileMeFragment(profileMeFragment);
    }

    /**
     * Because the presenter provider is memoized, injecting two fragments through the same
     * component gives both the same ProfileMePresenter.
     */
    private ProfileMeFragment injectProfileMeFragment(ProfileMeFragment instance) {
        instance.mPresenter = profileMePresenterProvider.get();
        return instance;
    }

    public static final class Builder {
        public ProfileMeModule profileMeModule;
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both modules must have been set; a missing one makes checkBuilderRequirement throw
         * IllegalStateException before any provider is created.
         */
        public ProfileMeComponent build() {
            Preconditions.checkBuilderRequirement(profileMeModule, ProfileMeModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerProfileMeComponent(this);
        }

        public Builder profileMeModule(ProfileMeModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            this.profileMeModule = module;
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
     * Adapts AppComponent.repositoryManager() to a Provider. It is not memoized, so each get()
     * asks the AppComponent again.
     */
    public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<RepositoryManager> {
        public final AppComponent appComponent;

        public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            // The repository manager must be a RepositoryManager, or this cast throws
            // ClassCastException on the first get().
            RepositoryManager repositoryManager = (RepositoryManager) appComponent.repositoryManager();
            Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }
}
