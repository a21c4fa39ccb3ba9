package dranonex.com.yichatong.fragment;

/**
 * 审核 - 不通过: the 全部 list, for the lists that did not pass.
 */
public class CheckBtgFragment extends CheckAllFragment {

    @Override
    protected String getLossListStatus() {
        return "6";
    }
}
