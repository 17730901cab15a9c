/*
 * Builds, hosts and tears down an ad player for one AdSession inside a FrameLayout. createAdView
 * reads activity, adSession and movieFile, so those fields must be set first. It translates the
 * session's AdConfig into AdViewOptions, constructs the AdView2, attaches the listener, applies
 * the sound setting and adds the player as a child. createError maps player error values to
 * AdException codes, and isFatalError picks out the card and store-load codes among them. reset
 * removes and destroys the player and drops every reference.
 */
package ad.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ads.core.CacheManager;
import ads.core.config.ButtonConfig;
import ads.core.config.CardInfo;
import ads.core.config.EndCard;
import ads.core.config.ImageInfo;
import ads.core.error.AdException;
import ads.common.util.ImageUtils;
import lib.player.view.AdView2;
import lib.player.view.AdViewListener;
import ads.media.view.AdViewOptions;
import ads.media.view.ButtonImage;
import ads.media.view.EndCardContent;
import ads.media.view.HtmlContent;
import ads.media.view.ImageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base layout that hosts the ad view of an ad session.
 */
public abstract class BaseAdView extends FrameLayout {

    protected Activity activity;
    /**
     * Non-null only between createAdView and reset; hasAdView reports exactly this.
     */
    protected AdView2 adView;
    /**
     * Used as the player's media only for non-HTML creatives; within this class it is otherwise
     * only cleared, by reset.
     */
    protected File movieFile;
    protected AdSession adSession;
    protected List<EndCard> cards;
    protected AdViewListener adListener;
    /**
     * Stored by setClickableViews and cleared by reset; nothing else in this class reads it.
     */
    protected ArrayList<View> clickableViews = null;
    protected boolean started;

    public BaseAdView(Context context) {
        super(context);
    }

    //*****************************************
    //  METHODS

    private File getSkipButtonImageFile(){
        // Requires adSession and its config to be set. The path is the cache directory, a slash
        // and the configured skip image name; the File is built without checking that it exists.
        String skipImageName = adSession.getAdInfo().getSkipImageName();
        String path = CacheManager.getInstance().getCacheDirPath() + "/" + skipImageName;
        return new File(path);
    }

    /**
     * Create a corresponding AdException object based on (the error-type and extra detail)
     *
     * @param error  - a AdViewError value
     * @param detail - error message
     */
    protected AdException createError(AdView2.AdViewError error, String detail) {
        // Card and store errors keep the detail text, while network, player and unexpected errors
        // drop it. Every media and player failure collapses to PLAYER_ERROR. An error value
        // matched by no case leaves ae null, and that null is returned.
        AdException ae = null;
        switch (error) {
            case NETWORK_ERROR:
                ae = new AdException(AdException.NETWORK_ERROR);
                break;
            case PLAYABLE_ERROR:
            case PLAYER_PREPARE_ERROR:
            case MEDIA_ERROR_IO:
            case MEDIA_ERROR_MALFORMED:
            case MEDIA_ERROR_SERVER_DIED:
            case MEDIA_ERROR_UNSUPPORTED:
            case MEDIA_ERROR_TIMED_OUT:
            case MEDIA_ERROR_UNKNOWN:
                ae = new AdException(AdException.PLAYER_ERROR);
                break;
            // These seven detail-carrying codes are exactly the ones isFatalError reports as
            // fatal.
            case END_CARD_INVALID_URL:
                ae = new AdException(AdException.END_CARD_INVALID_URL, detail);
                break;
            case END_CARD_LOAD_ERROR:
                ae = new AdException(AdException.END_CARD_LOAD_ERROR, detail);
                break;
            case CLICKABLE_CARD_INVALID_URL:
                ae = new AdException(AdException.CLICKABLE_CARD_INVALID_URL, detail);
                break;
            case CLICKABLE_CARD_LOAD_ERROR:
                ae = new AdException(AdException.CLICKABLE_CARD_LOAD_ERROR, detail);
                break;
            case PRIVACY_CARD_INVALID_URL:
                ae = new AdException(AdException.PRIVACY_CARD_INVALID_URL, detail);
                break;
            case PRIVACY_CARD_LOAD_ERROR:
                ae = new AdException(AdException.PRIVACY_CARD_LOAD_ERROR, detail);
                break;
            case PLAY_STORE_LOAD_ERROR:
                ae = new AdException(AdException.PLAY_STORE_LOAD_ERROR, detail);
                break;
            case UNEXPECTED_ERROR:
                ae = new AdException(AdException.UNEXPECTED_ERROR);
                break;
        }

        return ae;
    }

    protected void reset() {
        // Children are removed before the player is destroyed, and adView is nulled, so hasAdView
        // turns false and a later createAdView starts from scratch. Afterwards, adSession and
        // activity must be set again before any method that reads them.
        this.removeAllViews();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        movieFile = null;
        adSession = null;
        adListener = null;
        cards = null;
        activity = null;
        clickableViews = null;

        ImageUtils.clearCache();
    }

    // get the cached media file from the cache directory
    protected File getMovieFile() throws AdException {
        // The cache lookup uses both the config's media URL string and the session's url. Any
        // AdException from the cache manager propagates to the caller, and a non-null adSession is
        // required.
        return CacheManager.getInstance().getCachedFile(adSession.getAdInfo().getMediaUrl().toString(), adSession.getUrl());
    }

    // pass views that needs to detect user tap
    protected void setClickableViews(ArrayList<View> views) {
        this.clickableViews = views;
    }

    // create an AdView instance and configure it
    protected void createAdView(AdViewListener adViewListener) {

        AdViewOptions options = new AdViewOptions();

        // set ad-view type
        AdViewOptions.AdViewKind kind = AdViewOptions.AdViewKind.REWARD;
        // Kind defaults to REWARD, so an ad type not listed keeps the reward player. FEED and
        // BILL_BOARD get the native kinds and a fixed sound state here, and the sound block
        // further down never unfixes native kinds.
        switch (adSession.getAdInfo().getAdType()) {
            case REWARD:
                kind = AdViewOptions.AdViewKind.REWARD;
                break;
            case INTERSTITIAL:
                kind = AdViewOptions.AdViewKind.INTERSTITIAL;
                break;
            case FEED:
                kind = AdViewOptions.AdViewKind.NATIVE_AD;
                options.setSoundStateFixed(true);
                break;
            case BILL_BOARD:
                kind = AdViewOptions.AdViewKind.NATIVE_AD_FLEX;
                options.setSoundStateFixed(true);
                break;
        }
        options.setKind(kind);

        // set start #pos and full duration
        options.setStartPosition(adSession.getPlayedMillis());
        options.setDuration(adSession.getDuration());

        // set media resource
        if (2 == adSession.getAdInfo().getCreativeType()) {
            options.setFormat(AdViewOptions.AdViewFormat.HTML);
            int skipTime = adSession.getAdInfo().getSkipTime();
            // Skippable needs skip type 1 and a positive skip time. Skip type 1 with time 5 gives
            // true; skip type 1 with time 0, or any other skip type, gives false.
            boolean skippable = (adSession.getAdInfo().getSkipType() == 1) && (skipTime > 0);
            options.setHtmlContent(new HtmlContent(adSession.getAdInfo().getMediaUrl().toString(), adSession.getAdInfo().getHtmlData(), skipTime, skippable, AdViewOptions.AdViewSource.URL));
        } else {
            options.setMovieFile(movieFile);
        }

        // set skip button
        ButtonConfig skipButton = adSession.getAdInfo().getSkipButton();
        if (skipButton != null) {
            // The button's vertical and horizontal positions are passed as enum ordinals, so
            // reordering those enum constants changes the placement the player receives.
            options.setSkipButton(new ButtonImage(getSkipButtonImageFile(),
                    skipButton.getVerticalPosition().ordinal(), skipButton.getHorizontalPosition().ordinal(),
                    skipButton.getWidth(), skipButton.getHeight()));
        }

        // set custom ok button
        if (adSession.getAdInfo().getOkButton() != null && ImageUtils.isNotEmpty(adSession.getAdInfo().getOkButton().getText())) {
            // Set only when an OK button is configured and its text is non-empty.
            options.setOkButtonText(adSession.getAdInfo().getOkButton().getText());
        }

        // set end card
        CardInfo card = adSession.getAdInfo().getCardInfo();
        if (card != null) {
            // The card position is also passed as an ordinal, and the display time is unboxed to
            // an int.
            options.setEndCard(new EndCardContent(card.getUrl(),
                    card.getImageUrl(),
                    card.getPosition().ordinal(),
                    card.getDisplayTime().intValue()));
        }

        // set image ad
        ImageInfo imageInfo = adSession.getAdInfo().getImageInfo();
        // Image content is added only when image info exists and is enabled. It pairs the
        // configured URL with the result of ImageUtils.decode on the embedded string and a 0
        // argument.
        if (imageInfo != null && imageInfo.isEnabled()) {
            ImageContent imageContent = new ImageContent(imageInfo.getUrl(),
                    ImageUtils.decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAL90lEQVR4AbVZBVRcSdPtz2Xdd+PuLkRxIkjcBYisu7tr3D24hfBj6x53wbLEE2zCMMjgMsLcv+4H6cNGyGqfcx8v3dW37uuuapmoX1IA/FXwN4EiQkN3/ttoLHIrLja/UVJamlBaWppqNpeWlJSY6wm+s45ttKFt6M6d/xYoglyNnOpGuKHBsWPH/iFQxLlzOT2KikqWlZjNF0rLKlBsrsaZC4XYe/gCEr9KQ0T8YRB8Zx3baENb9jFJX3IIFKG5m8F1G/iFjVCnT+e2MJmKNsnIWMsq6rDn0HksWr/DMfHJeNs/xkdalXuYXeBQnmEg+M66v0sbbWjLPuxLDnKRU6D9/NoR1NOZYzAGlJSUmkke/0UKpj2dYFWjw+1qbISjx/RojAjYBrd5sXCbfwWkjm20oS37sC85yEXOHIMpQKAI7fMKNCvuUn5RkMVaj4PHL2LOC0lW5RLm6Dw1Gs6BsXBtFDBk7jY4XQdsow1t2Yd9yUEucpKbPgSKoO9mBcaJgUBJ+YvRVPKVxQZExh+xqTER9naTo+AuIzMyIJaOfxPYlxzkIie56YO+6FOgNVyGfmkaB/nSoaq2Hos27rAo1zAHiV1kFJzmaGe/GeQgFznJvVh80Bd9ChRBLVeOoK7MkyGvs6FB3Mgwh8eC7Rjmr6fsDwG5yEluNTIU9EWf9C24SqBO9xxDsX+NxYEITqtbgzgS/pmgD/qiT/q+mGMKEGhNWm2KpL2xuMy871iWxEe4ncEtX9mELAZDBcP8G8B/E1c5ZZ22E8zVYH+2yTQTl+0aEkmNDbfTt0k0UItAUZvOHEOBeVNRuRWzn0+ytpcgdg7UMddANicaTrMi0GdqGPpPD8eQ2ZFSH32FSNrFYPDsKPSbHi62oegzJUQQzL8YMD0Uw2dHwDUgCi4B0eyPwWLPmOwgPumbGqhFoKiND5V5ztjDWFRui/08Dco1tN59/nYtjk6dxOGgGWHoNG4j+k9aj57j16P7hC0UfIXIBnEDRUj/yZvQZ/xa9PZbRaCX4AGvFVD9l0J1FDivxYjZ4RjpL9yzo5nd9O2ghoLiCis1CZTiw2AqW2Yqs2Pq04nWrlOjMKLJUkIBznMjofqtwLc/psi2VYkCkxlvL0oQJ+vgHBCtp2u4TGn3KWEYHRiMs+cNKCouQ76xWCM7x4j0E+fx5bdH8PpHEnu9FuNfozYIf4SEQDToe6os5tRCTQKluPHnF1Vc+OFAFrjac2qbTtkI/2i089sC38CNqK6uxeVy+NgpqA6L4CLk/AjaU2CnCcHwCdyMqqoaNFfq6+txIvMiZj++VTJ5NUWKrxjREGanFmriAUNlGUvdjOY6fLBup0MC1cF4EGc69twkXlTnpYiO2wkWu90OFgqY9ehmPOC9CcPl653kYxoEBmGs/wbZysrAUlxciu0JO5D42V589+MxikJtbZ0WWlFRhSdfjYByXQvP+dGSoGEOaqEmalOGwuo38opsGP9Egq1n496qA54jMzMUasRSXMy6BBabzQa7fD1LXOIeqDaL4RYYJbEXrQV6U6C5HCxZ2Zeg1PNQ934A1f4TmdaP8eCzQTh5OluLzDOYcJfHcgyeHoLe0yNBLXnFNlCbMhRXJ6SdLcOtcvIYTnFNRo+ZpoavwTuL4sApYdl3IBU5uUaw5OQV4Fa3ZRgwLRhD51BgtBZobhRI294+y+A8Kxiu/uFwnhMmnKugur8v4vO1yKCI70T8CnjMi8Et4yOsaWdLKTBBGYpqUr87kAvlEWp3bbKdMa5c/COhWnyC/Yd+0kSPP78OX393ECwOhwPvLfk/qMGr5GOiwEDvNP5qgS09l2HgtBAM4WowKwqjF0RJ/C7G8nVJmjct4zxUjyXwnCdt7iF2aqI2lWuqLon5/CcKdLjq5YXxFI22vpvhG7ABZeWVYCkwFUPd+RI+WBKjiQ8clr73fyyjEyGjGCUCt14lsJXXci49HOWGxVnsWnpvBGO4sqoaLIZLhejsvQoj5oSLlhAHNVGbyjHV1G/dfhzKKxSu82MZ7A3JEcivXIqI2B1aTNJnEnPqMahur+tpLpcgn7xwI9r4boKzrGkdmxM4tzHb5W/HcVvgPXedtjMVmjF08tqGmB8VAmqiNpVdUFu/5X8CwxyXBTI5hs0Kgxq0GOcuGMBisVrx4ZJITF+wAl5TP8YPOw5r4cxw1XEJPAIj0YGOmx9BERiFVj6bMPWhjcximvFciB6+q2SnCedgOagpu0AEyqMk6vNMKM/QegrUySEr/esfxurk4PLC5aGuzoJagfyVuoa2bBFxs+tSDJkRjM7jKXD9zwS28GQihcCpMQY9GGdOK/Du4u1gHLP8dPIiVN/GGPQMqY+WKaY2lV1oSf16fx4FMkmgk6PdIuzZn6GTofniADNdDV2FPpO2YOzcnwvs5bMczrND4C4j7BYQgd4TN0Op15GSdlYzxCZI+HRaitELYxiDdmqiNpVlqks4eroCd0lqc5lhcnCafCQ5eBtjKS2twKoNiVi6JlEyLxkrN3wqiRKLz77cpx0w09UDH6HfpI0icN0V6+ArUF0WQXVdCtXyE9zmsghff3+EH675PWauQxfZ350DYnDXhAgrNVGbOptf++Z5E+Ani2OPaVHwmh8jybEMYTE/auc796Q2LLaDl8s0rIAauBLqro/l3x+gSHYKFma6X+B6qBEr4BewXgSW6cxfujoOqzd9itDo7/HdjmPcl9mkQ+eTlYlQ/VfICEehx7RIjBMt1HS+wPKGOpVX6XaxsB5vr9nt+IePJAq3tqErZefI19P7hsSicluD0fOjwHYXydaxCyKh2izCjt2p2llM/G4o9QEmLtgIZveNirGgRNbReKgByzFSlpeRMnp/9Q5zUAs1ncqqdFM8LJwzWi58sTcPt/uF2+/0DcaL7yXozf7MuTwo15UYJFnIIGcSDZY45TFJuW7AS+9tB235IafO5MoIroR34BZw2bDZ7KipqQOTqrqmFgyZPFnvjhw/jS1h36K7zyqoIavkoBCOwZI8IwO3cS+2f7HXAGoKDc36t5KHOmWoW3ahGJj0VKK19fhQTHgkCg+/vA0PvRgFvwUh6D4xqPGAqs99DYfNmRLwkhRzngoHbRe+KKdmyeSBU7ci4JlILHw+HPOfCQHh/0QQGNftRkt4tJd47L4cvScHgQnJMyTPAN0lxKiBWs7k1y0TKMXHocySHqeNVltIMneU4HonEfOfsVtxm/cWdJscwh3imqdn1jnNikSrcUG4VWzv9g3CQBE9SNDCT+rGbMZtYzbi1tEbcffYTdxluNxQlGwE0eDWSA5+uOxi3OIcocmZOFNgs1KTQOl7aGZu3abzRcD055Kt3aZEymWGV0NueRTS/P2Dds4C/uWRn+C7hnAQ5OJu0vRO4sT+vNSLT/qmBmoRKGrTl6Z9p4tanLpkN3910AjlHWbnkjOU100trBnQEe2ugNMVuNZFiz54gqfPrw8WgBr2pRS1EChqa7x24h8ClXKx1j+3ElgXm2bjhu02/8+/dtIHfdEnfVODQGviC6FHMi27LiivGnh77X6Lcg0CCYb+CRd3cpKbPuiLPulbcO1fFt6VSoEiMnJtX10saxDJr+MUME7+qJ8+yDVcOMlNH/RFnwJFNNXCh0ZcHP4mUFL+ki4dcqqAtbEZtr9JfHSRIGamkfi3imNfcpCLnOTOqQToiz4FWsNl8NEU+iJPpGRbg7IqgM8OFGLac59aZQlycDvkCDjPi9Vina4FLYq228E+7Kvcgx3k+lw4s8oZc9YggSJu9PObRtOvOHrR6n/C4DCfLAS2JJ3GxKeSrGpsqP1W2RZ7T5djvn+DAJcrwLrh0kYb2rIP+5KDXOQ8fL42QKCIpj6bG0ENxoFeglKqW6Tk2jelX4ItU8jjdxfgtdX7HL6PJ9payclDeYXYBQ41OgQE31nHNtrQln0yTQA5yPWdLCUCRR865q4BPpqDTndiT2Zlj5Tc+mXpBlw4YQTSLgE7My2I32PCluSzWBWTAYLvrGMbbWjLPuxLDoEiNHcz4OOG4Fc2/eWTm/jRLJtbSi7eFMcJ6flIlZEpSTOgnuA769hGG9qyj0ARcb/ivyH+H6dai8N+kbnMAAAAAElFTkSuQmCC"),
                    0);
            options.setImageContent(imageContent);
        }

        // the sound state is fixed unless the SDK sound setting is OTHER; native kinds keep theirs
        if (!com.glossomads.sdk.a_2.d().equals(com.glossomads.sdk.a_2.b_2.OTHER)) {
            // Example: with the setting OTHER, an INTERSTITIAL ends unfixed while a FEED stays
            // fixed from the switch above; with any other setting, every kind ends fixed.
            options.setSoundStateFixed(true);
        } else if (kind != AdViewOptions.AdViewKind.NATIVE_AD && kind != AdViewOptions.AdViewKind.NATIVE_AD_FLEX) {
            options.setSoundStateFixed(false);
        }

        // create an AdView with the options we configured above
        adView = new AdView2(activity, options);
        adView.setAdViewListener(adViewListener);

        // set audio state
        if (com.glossomads.sdk.a_2.d().equals(com.glossomads.sdk.a_2.b_2.ENABLE)) {
            adView.setSoundState(true);
        } else if (com.glossomads.sdk.a_2.d().equals(com.glossomads.sdk.a_2.b_2.DISABLE)) {
            adView.setSoundState(false);
        }

        addView(adView);
    }

    protected boolean isFatalError(AdException e) {
        boolean result = false;
        // A null exception is not fatal. Only the seven card and store codes are, so network,
        // player and unexpected errors return false.
        if (e != null) {
            int ec = e.getErrorCode();

            if (ec == AdException.END_CARD_INVALID_URL ||
                    ec == AdException.END_CARD_LOAD_ERROR ||
                    ec == AdException.CLICKABLE_CARD_INVALID_URL ||
                    ec == AdException.CLICKABLE_CARD_LOAD_ERROR ||
                    ec == AdException.PRIVACY_CARD_INVALID_URL ||
                    ec == AdException.PRIVACY_CARD_LOAD_ERROR ||
                    ec == AdException.PLAY_STORE_LOAD_ERROR) {
                result = true;
            }
        }

        return result;
    }

    protected boolean hasAdView() {
        return adView != null;
    }
}
